/*
 * Drives a card reader attached to the wired headset jack. Commands go out as 16-bit PCM through
 * an AudioTrack, and replies come back through an AudioRecord on the microphone, where a
 * PulseDecoder splits them into frames. A call to transceive or receiveCode stores the hex command
 * in pendingCode and posts pollTask to the tspsender worker thread. It then reads 16384-byte
 * buffers and copies each decoded chunk whose sequence number matches seq into the caller's
 * ApduResponse, until every chunk has arrived or the read budget runs out. The encoding helpers
 * write little-endian samples into a byte array at offset with a stride of sampleBytes; the static
 * fields are shared by all instances, and audioManager is assigned in the constructor.
 */
package com.seltarix.bluetooth2;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;

import com.seltarix.crypto.FeatureFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.reader.ReaderInterface;

import java.io.OutputStream;
import java.util.Arrays;

public final class AudioModem implements ReaderInterface, FeatureFlags {
    private static int channelCount = 2;
    /**
     * The top stack frame of a fresh exception belongs to this class's static initializer, so its
     * class name is this class's fully qualified name.
     */
    private static String className = new Exception().getStackTrace()[0].getClassName();
    private static String unusedTag;

    static {
        StringBuilder str = new StringBuilder("<");
        str.append(className).append(">");
    }

    private static int unusedCount;

    /**
     * Set to 1 by the static initializer and returned by getState.
     */
    static int state;
    /**
     * Number of distinct chunks in the last reply that receiveCode finished assembling.
     */
    private static int decodedCount = 0;
    /**
     * A PacketSender built with this modem. receiveCode posts it to workerHandler before listening
     * and removes it on every exit path.
     */
    private Runnable pollTask;
    private boolean flagOff = false;
    private boolean enabled = true;
    private boolean checked = true;
    boolean active = false;
    /**
     * Byte size of the AudioRecord buffer. The constructor raises it to at least bufferSize
     * (16384), so each read of bufferSize bytes fits in the recorder's buffer.
     */
    private int recordBufSize;
    /**
     * Byte size of the AudioTrack buffer, never below 8192.
     */
    private int playBufSize;

    private AudioRecord recorder;
    /**
     * Holds one bufferSize read from the recorder; it is overwritten by every read and handed to
     * the detector.
     */
    private byte[] audioBuffer;
    private int bufferSize;
    /**
     * Splits recorded audio into frames; receiveCode reads its frames, frameLengths and frameCount
     * after each successful decodeFrames call.
     */
    private PulseDecoder detector;
    /**
     * Passed to decodeFrames with each buffer. It is 1 for the default stereo setup and set to 0
     * when the constructor falls back to mono.
     */
    public int frameStep;
    /**
     * Payload byte count of chunk 0 (the frame length minus 8). Later chunks are placed after this
     * many bytes.
     */
    private int dataOffset;
    /**
     * Sequence number taken from the frame currently being examined; frames whose value differs
     * from seq are ignored.
     */
    private int symbol;
    /**
     * Scales both waits: receiveCode gives up after rounds * 80 reads without a decode, and send
     * drains rounds * 30 reads. It is raised to the largest chunk count seen and, being static,
     * keeps that value for later calls and instances.
     */
    private static int rounds;
    private int elapsed;
    /**
     * Hex command text for the current exchange, stored by receiveCode before pollTask is posted.
     */
    public String pendingCode;
    /**
     * Reply sequence number, advanced once per receiveCode call and kept in the range 1 to 7.
     */
    static int seq;
    /**
     * When it differs from seq, receiveCode removes any queued pollTask and posts it again.
     */
    static int lastSeq;
    /**
     * Copied from the handle's protocol field at the start of each receiveCode call; initHeadset
     * sets that field to 2.
     */
    public int sendFrameSize;
    int frameSize;
    static int BufferIndex;

    AudioTrack player;

    int lastMode;
    byte[] lastPacket;
    public byte phase;

    /**
     * Background thread named tspsender; pollTask runs on its looper.
     */
    private HandlerThread workerThread;
    /**
     * Posts pollTask to the worker thread. Its monitor also guards every post and removeCallbacks
     * in this class.
     */
    private Handler workerHandler;

    /**
     * Eight-sample tone shapes. Each Neg array is the element-wise negation of its Pos partner.
     * The A pair is used by writeSync and for 0 bits in encodeByte; the B pair is used for 1 bits.
     */
    short[] tonePosA;
    short[] toneNegA;
    short[] tonePosB;
    short[] toneNegB;
    /**
     * Thirty-two samples whose second half is the negation of the first half; writeSine plays it
     * twice.
     */
    short[] sineTable;

    /**
     * Polarity state kept between encodeByte calls and read by writeSync. Both start at 0, and
     * resetting them changes the shapes chosen for the next byte.
     */
    int toggle;
    int prevToggle;
    byte[][] tonePatterns;

    private OutputStream fileOut;
    OutputStream out;

    /**
     * True when the current command text equals the handle's lastCommand.
     */
    boolean repeatLast;
    /**
     * Sixty-four packet buffers of 100 bytes each. getPacket copies the first packetSize bytes of
     * one of them, so packetSize must stay at or below 100.
     */
    byte[][] packets;
    public int packetSize;
    /**
     * Byte index, measured from offset, where the trailing fill in writeTones and
     * writeInverseTones stops.
     */
    int dataEnd;
    /**
     * Index in the output array where the encoding helpers start writing; the constructor sets it
     * to 0 on the mono fallback.
     */
    int offset;
    /**
     * Byte distance between consecutive samples written by the helpers. At each step they write
     * only a 16-bit little-endian value in the first two bytes; any other bytes in the step keep
     * their old contents. It is halved on the mono fallback.
     */
    int sampleBytes;

    /**
     * Static, so the last constructed modem's manager is used by every static method. initHeadset,
     * initHeadsetArray and receiveCode dereference it, so a modem must be constructed before they
     * are called.
     */
    static AudioManager audioManager;

    /**
     * Set true while receiveCode waits for a reply and false on every exit from the listening
     * loop.
     */
    protected static boolean busy;
    private byte[] spareBuffer;
    private byte[] recvBuffer;
    private float volumeLeft;
    private float volumeRight;
    private int frameCount;
    private boolean pending;
    /**
     * These rates and channel masks are static, so a mono fallback in one constructor also applies
     * to every later AudioRecord and AudioTrack built by any instance.
     */
    private static int recordChannels;
    private static int playRate;
    private static int recordRate;
    private static int playChannels;
    static {
        // Defaults: 44100 Hz stereo for both directions. At 16 bits that is 176400 bytes per
        // second, so one 16384-byte read covers about 93 ms.
        recordRate = 44100;
        playRate = 44100;
        recordChannels = AudioFormat.CHANNEL_IN_STEREO;
        playChannels = AudioFormat.CHANNEL_OUT_STEREO;
        busy = false;
        seq = 0;
        lastSeq = 0;
        rounds = 1;
        state = 1;
        audioManager = null;
    }

    private int unusedLimit;
    private int unusedStep;

    /**
     * Builds the tone tables, the recorder, decoder, player and worker thread, in that order. If
     * the recorder cannot be built, it returns early with the worker thread running but with no
     * player, buffer or decoder. receiveCode and send would then fail when they reach those
     * fields.
     */
    public AudioModem(final Context ctx) {
        if(!this.enabled) {
            final boolean checkedCopy = this.checked;
        }
        // Amplitudes are signed 16-bit values, so each one fits the short sample written by the
        // helpers.
        this.tonePosA = new short[]{9803, 28543, 28543, 9803, -9803, -28543, -28543, -9803};
        this.toneNegA = new short[]{-9803, -28543, -28543, -9803, 9803, 28543, 28543, 9803};
        this.tonePosB = new short[]{9803, 20527, 27243, 31034, 31034, 27243, 20527, 9803};
        this.toneNegB = new short[]{-9803, -20527, -27243, -31034, -31034, -27243, -20527, -9803};
        this.sineTable = new short[]{3737, 10019, 15436, 19877, 23885, 27243, 30059, 31793, 31793, 30059, 27243, 23885, 19877, 15436, 10019, 3737, -3737, -10019, -15436, -19877, -23885, -27243, -30059, -31793, -31793, -30059, -27243, -23885, -19877, -15436, -10019, -3737};
        this.toggle = 0;
        this.prevToggle = 0;
        this.fileOut = null;
        this.out = null;
        this.bufferSize = 16384;
        this.audioBuffer = null;
        this.detector = null;
        this.frameStep = 1;
        this.dataOffset = 0;
        this.symbol = 0;
        this.elapsed = 0;
        this.pendingCode = "";
        this.sendFrameSize = 1;
        this.lastMode = -1;
        this.lastPacket = null;
        this.phase = 0;
        this.workerThread = null;
        this.workerHandler = null;
        this.repeatLast = false;
        // Buffers are allocated up front, so getPacket never sees a null row for indexes 0 to 63.
        this.packets = new byte[64][100];
        this.packetSize = 0;
        // The same Runnable instance is reused, which lets removeCallbacks find and drop a copy
        // that is still queued.
        this.pollTask = new PacketSender(this);

        // Stored in the static field that the static headset checks use.
        audioManager = (AudioManager)ctx.getSystemService(Context.AUDIO_SERVICE);

        // getMinBufferSize returns a negative error code when the rate and channel mask are not
        // supported. In that case the code retries with mono masks.
        this.recordBufSize = AudioRecord.getMinBufferSize(AudioModem.recordRate, AudioModem.recordChannels, AudioFormat.ENCODING_PCM_16BIT);
        if(this.recordBufSize < 0) {
            AudioModem.recordChannels = AudioFormat.CHANNEL_IN_MONO;
            AudioModem.playChannels = AudioFormat.CHANNEL_OUT_MONO;
            // Mono switches the decoder step and halves the sample stride used by the encoding
            // helpers.
            this.offset = 0;
            this.sampleBytes = this.sampleBytes / 2;
            this.frameStep = 0;
            this.recordBufSize = AudioRecord.getMinBufferSize(AudioModem.recordRate, AudioModem.recordChannels, AudioFormat.ENCODING_PCM_16BIT);
        }

        try {
            if(this.recorder != null) {
                this.recorder.stop();
                this.recorder.release();
            }

            // For example, if the device minimum is 3584 bytes, the recorder is still created with
            // 16384 bytes.
            if(this.recordBufSize < this.bufferSize) {
                this.recordBufSize = this.bufferSize;
            }

            // MIC is the microphone input, which with a wired headset plugged in is the
            // headset mic.
            this.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioModem.recordRate, AudioModem.recordChannels, AudioFormat.ENCODING_PCM_16BIT, this.recordBufSize);
            // Sized to exactly one read, because receiveCode and send always read bufferSize bytes
            // at index 0.
            this.audioBuffer = new byte[this.bufferSize];
            this.detector = new PulseDecoder();
        } catch(RuntimeException ex) {
            // On failure the constructor returns here, after creating the worker thread and
            // handler but before the player is created.
            if(this.recorder != null) {
                // The worker thread is still started on this path, so receiveCode's posts to
                // workerHandler do not hit a null handler.
                this.recorder.release();
            }
            this.workerThread = new HandlerThread("tspsender");
            this.workerThread.start();
            this.workerHandler = new Handler(this.workerThread.getLooper());
            return;
        }

        this.playBufSize = AudioTrack.getMinBufferSize(AudioModem.playRate, AudioModem.playChannels, AudioFormat.ENCODING_PCM_16BIT);
        // Floor of 8192 bytes, even if the device reports a smaller minimum.
        if(this.playBufSize < 8192) {
            this.playBufSize = 8192;
        }

        if(this.player != null) {
            this.player.stop();
            this.player.release();
        }

        // The music stream is the one whose volume initHeadset raises. In streaming mode, send's
        // write blocks until the data is queued.
        this.player = new AudioTrack(AudioManager.STREAM_MUSIC, AudioModem.playRate, AudioModem.playChannels, AudioFormat.ENCODING_PCM_16BIT, this.playBufSize, AudioTrack.MODE_STREAM);
        // Started last, after the audio objects exist, so a posted pollTask finds the player in
        // place.
        this.workerThread = new HandlerThread("tspsender");
        this.workerThread.start();
        this.workerHandler = new Handler(this.workerThread.getLooper());
    }

    /**
     * Returns the shared static state value, which is the same for every instance.
     */
    public static int getState() {
        return AudioModem.state;
    }

    /**
     * Opens a handle. It returns 0 on success, Integer.MIN_VALUE when no wired headset is plugged
     * in, and a fixed negative code when the handle is not enabled. Only on success does it mark
     * the handle open and raise the music volume.
     */
    public static int initHeadset(final CardHandle hdr) {
        int res = 0;
        // Checked before the headset, so a disabled handle reports its own code even with nothing
        // plugged in.
        if(!hdr.enabled) {
            res = -2147479550;
        }
        else if(!AudioModem.audioManager.isWiredHeadsetOn()) {
            res = Integer.MIN_VALUE;
        }
        else {
            // music stream to full volume
            AudioModem.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AudioModem.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
            // protocol 2 is what receiveCode later copies into sendFrameSize.
            hdr.status = 1;
            hdr.openFlag = 1;
            hdr.protocol = 2;
        }
        return res;
    }

    /**
     * Marks the first handle of the array as usable when a wired headset is present. The array
     * must have at least one non-null element.
     */
    private static int initHeadsetArray(final CardHandle[] hdr) {
        int res = 0;
        if(!AudioModem.audioManager.isWiredHeadsetOn()) {
            res = Integer.MIN_VALUE;
        }
        else {
            // Only element 0 is changed; any others are left untouched.
            hdr[0].deviceType = 4096;
            hdr[0].enabled = true;
        }
        return res;
    }

    /**
     * Writes a lead segment of the positive five-sample shape (24576, 28736, 32767, 28736, 24576).
     * It then writes one segment per bit of mask, low bit first: the negative shape for a set bit,
     * the positive shape for a clear bit. The negative shape is repeated from segment 9 up to
     * dataEnd. For example, mask 0x05 makes segments 1 and 3 negative and segments 2 and 4 to 8
     * positive.
     */
    void writeTones(final byte mask, final byte[] buf) {
        // One segment is five samples, so each segment loop body runs once per segment.
        final int segLen = this.sampleBytes * 5;
        final short[] posVals = {24576, (short)28736, (short)32767};
        final short[] negVals = {(short)(-24576), (short)(-28737), (short)(-32768)};
        // Segment 0 is always the positive lead, whatever the mask.
        for(int cnt = 0; cnt < segLen; cnt += this.sampleBytes * 5) {
            buf[this.offset + cnt] = (byte)posVals[0];
            buf[this.offset + cnt + 1] = (byte)(posVals[0] >> 8);
            buf[this.offset + cnt + this.sampleBytes] = (byte)posVals[1];
            buf[this.offset + cnt + this.sampleBytes + 1] = (byte)(posVals[1] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 2] = (byte)posVals[2];
            buf[this.offset + cnt + this.sampleBytes * 2 + 1] = (byte)(posVals[2] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 3] = (byte)posVals[1];
            buf[this.offset + cnt + this.sampleBytes * 3 + 1] = (byte)(posVals[1] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 4] = (byte)posVals[0];
            buf[this.offset + cnt + this.sampleBytes * 4 + 1] = (byte)(posVals[0] >> 8);
        }
        // Bit cnt maps to segment cnt + 1, so bit 7 lands in segment 8.
        for(int cnt = 0; cnt < 8; ++cnt) {
            int check;
            if(cnt == 0) {
                check = 1;
            }
            else {
                check = 1;
                check <<= cnt;
            }
            // Only the low eight bits matter, because check never exceeds 128.
            if((check & mask) != 0) {
                for(int cnt2 = segLen * (cnt + 1); cnt2 < segLen * (cnt + 1) + segLen; cnt2 += this.sampleBytes * 5) {
                    buf[this.offset + cnt2] = (byte)negVals[0];
                    buf[this.offset + cnt2 + 1] = (byte)(negVals[0] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes] = (byte)negVals[1];
                    buf[this.offset + cnt2 + this.sampleBytes + 1] = (byte)(negVals[1] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 2] = (byte)negVals[2];
                    buf[this.offset + cnt2 + this.sampleBytes * 2 + 1] = (byte)(negVals[2] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 3] = (byte)negVals[1];
                    buf[this.offset + cnt2 + this.sampleBytes * 3 + 1] = (byte)(negVals[1] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 4] = (byte)negVals[0];
                    buf[this.offset + cnt2 + this.sampleBytes * 4 + 1] = (byte)(negVals[0] >> 8);
                }
            }
            else {
                for(int cnt2 = segLen * (cnt + 1); cnt2 < segLen * (cnt + 1) + segLen; cnt2 += this.sampleBytes * 5) {
                    buf[this.offset + cnt2] = (byte)posVals[0];
                    buf[this.offset + cnt2 + 1] = (byte)(posVals[0] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes] = (byte)posVals[1];
                    buf[this.offset + cnt2 + this.sampleBytes + 1] = (byte)(posVals[1] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 2] = (byte)posVals[2];
                    buf[this.offset + cnt2 + this.sampleBytes * 2 + 1] = (byte)(posVals[2] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 3] = (byte)posVals[1];
                    buf[this.offset + cnt2 + this.sampleBytes * 3 + 1] = (byte)(posVals[1] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 4] = (byte)posVals[0];
                    buf[this.offset + cnt2 + this.sampleBytes * 4 + 1] = (byte)(posVals[0] >> 8);
                }
            }
        }
        // Starts right after the eighth bit's segment. Nothing is written if dataEnd is at or
        // below segLen * 9.
        for(int cnt = segLen * 9; cnt < this.dataEnd; cnt += this.sampleBytes * 5) {
            buf[this.offset + cnt] = (byte)negVals[0];
            buf[this.offset + cnt + 1] = (byte)(negVals[0] >> 8);
            buf[this.offset + cnt + this.sampleBytes] = (byte)negVals[1];
            buf[this.offset + cnt + this.sampleBytes + 1] = (byte)(negVals[1] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 2] = (byte)negVals[2];
            buf[this.offset + cnt + this.sampleBytes * 2 + 1] = (byte)(negVals[2] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 3] = (byte)negVals[1];
            buf[this.offset + cnt + this.sampleBytes * 3 + 1] = (byte)(negVals[1] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 4] = (byte)negVals[0];
            buf[this.offset + cnt + this.sampleBytes * 4 + 1] = (byte)(negVals[0] >> 8);
        }
    }

    /**
     * Chunk count of the last reply receiveCode completed; 0 until one completes.
     */
    public static int getDecodedCount() {
        return AudioModem.decodedCount;
    }

    /**
     * Closes a handle by setting its status to 0. It always returns 0 and does not touch the audio
     * objects.
     */
    public static int clearDataEnd(final CardHandle hdr) {
        hdr.status = 0;
        return 0;
    }

    /**
     * Same layout as writeTones with every polarity swapped: a negative lead, the positive shape
     * for set bits, the negative shape for clear bits, and a positive tail. For mask 0x05,
     * segments 1 and 3 are positive and segments 2 and 4 to 8 are negative.
     */
    void writeInverseTones(final byte mask, final byte[] buf) {
        final int segLen = this.sampleBytes * 5;
        final short[] posVals = {24576, (short)28736, (short)32767};
        final short[] negVals = {(short)(-24576), (short)(-28737), (short)(-32768)};
        for(int cnt = 0; cnt < segLen; cnt += this.sampleBytes * 5) {
            buf[this.offset + cnt] = (byte)negVals[0];
            buf[this.offset + cnt + 1] = (byte)(negVals[0] >> 8);
            buf[this.offset + cnt + this.sampleBytes] = (byte)negVals[1];
            buf[this.offset + cnt + this.sampleBytes + 1] = (byte)(negVals[1] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 2] = (byte)negVals[2];
            buf[this.offset + cnt + this.sampleBytes * 2 + 1] = (byte)(negVals[2] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 3] = (byte)negVals[1];
            buf[this.offset + cnt + this.sampleBytes * 3 + 1] = (byte)(negVals[1] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 4] = (byte)negVals[0];
            buf[this.offset + cnt + this.sampleBytes * 4 + 1] = (byte)(negVals[0] >> 8);
        }
        for(int cnt = 0; cnt < 8; ++cnt) {
            int check;
            if(cnt == 0) {
                check = 1;
            }
            else {
                check = 1;
                check <<= cnt;
            }
            if((check & mask) != 0) {
                for(int cnt2 = segLen * (cnt + 1); cnt2 < segLen * (cnt + 1) + segLen; cnt2 += this.sampleBytes * 5) {
                    buf[this.offset + cnt2] = (byte)posVals[0];
                    buf[this.offset + cnt2 + 1] = (byte)(posVals[0] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes] = (byte)posVals[1];
                    buf[this.offset + cnt2 + this.sampleBytes + 1] = (byte)(posVals[1] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 2] = (byte)posVals[2];
                    buf[this.offset + cnt2 + this.sampleBytes * 2 + 1] = (byte)(posVals[2] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 3] = (byte)posVals[1];
                    buf[this.offset + cnt2 + this.sampleBytes * 3 + 1] = (byte)(posVals[1] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 4] = (byte)posVals[0];
                    buf[this.offset + cnt2 + this.sampleBytes * 4 + 1] = (byte)(posVals[0] >> 8);
                }
            }
            else {
                for(int cnt2 = segLen * (cnt + 1); cnt2 < segLen * (cnt + 1) + segLen; cnt2 += this.sampleBytes * 5) {
                    buf[this.offset + cnt2] = (byte)negVals[0];
                    buf[this.offset + cnt2 + 1] = (byte)(negVals[0] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes] = (byte)negVals[1];
                    buf[this.offset + cnt2 + this.sampleBytes + 1] = (byte)(negVals[1] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 2] = (byte)negVals[2];
                    buf[this.offset + cnt2 + this.sampleBytes * 2 + 1] = (byte)(negVals[2] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 3] = (byte)negVals[1];
                    buf[this.offset + cnt2 + this.sampleBytes * 3 + 1] = (byte)(negVals[1] >> 8);
                    buf[this.offset + cnt2 + this.sampleBytes * 4] = (byte)negVals[0];
                    buf[this.offset + cnt2 + this.sampleBytes * 4 + 1] = (byte)(negVals[0] >> 8);
                }
            }
        }
        for(int cnt = segLen * 9; cnt < this.dataEnd; cnt += this.sampleBytes * 5) {
            buf[this.offset + cnt] = (byte)posVals[0];
            buf[this.offset + cnt + 1] = (byte)(posVals[0] >> 8);
            buf[this.offset + cnt + this.sampleBytes] = (byte)posVals[1];
            buf[this.offset + cnt + this.sampleBytes + 1] = (byte)(posVals[1] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 2] = (byte)posVals[2];
            buf[this.offset + cnt + this.sampleBytes * 2 + 1] = (byte)(posVals[2] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 3] = (byte)posVals[1];
            buf[this.offset + cnt + this.sampleBytes * 3 + 1] = (byte)(posVals[1] >> 8);
            buf[this.offset + cnt + this.sampleBytes * 4] = (byte)posVals[0];
            buf[this.offset + cnt + this.sampleBytes * 4 + 1] = (byte)(posVals[0] >> 8);
        }
    }

    /**
     * Writes the 32-entry sineTable twice, giving 64 samples that span 64 * sampleBytes bytes from
     * offset.
     */
    void writeSine(final byte[] buf) {
        int ind = 0;
        // The sample index ind keeps running across both passes, so the second copy follows the
        // first without overlap.
        for(int cnt2 = 0; cnt2 < 2; ++cnt2) {
            for(int cnt = 0; cnt < 32; ++cnt) {
                buf[this.offset + ind] = (byte)this.sineTable[cnt];
                buf[this.offset + ind + 1] = (byte)(this.sineTable[cnt] >> 8);
                ind += this.sampleBytes;
            }
        }
    }

    /**
     * Maps a level to one of 10, 15, 25 or 40 using val = (num + 6) / 2 with integer division. For
     * example, num 20 gives val 13 and then 15, and num -7 gives val 0 and then 10. Any val above
     * 40 yields 25 through the later branches: 41 to 44 have a nonzero remainder by 15, and larger
     * values fall into the 25 branches.
     */
    private static int scaleLevel(final int num) {
        // Java division truncates toward zero, so num 7 gives 6 and num -8 gives -1.
        final int val = (num + 6) / 2;
        int outVal = 0;
        if(val <= 10) {
            outVal = 10;
        }
        else if(val <= 15) {
            outVal = 15;
        }
        else if(val <= 25) {
            outVal = 25;
        }
        else if(val <= 40) {
            outVal = 40;
        }
        else if(val / 15 <= 2) {
            if(val % 15 == 0) {
                outVal = 15;
            }
            else {
                outVal = 25;
            }
        }
        else if(val / 25 <= 2) {
            if(val % 25 == 0) {
                outVal = 25;
            }
            else {
                outVal = 25;
            }
        }
        else {
            outVal = 25;
        }
        return outVal;
    }

    /**
     * Encodes one byte as eight segments of eight samples, most significant bit first. A 0 bit
     * uses the A shape, positive when toggle is 0. Each 1 bit steps the toggle/prevToggle state
     * and uses the B shape. Starting from toggle 0 and prevToggle 0, 0xC0 gives PosB, then NegB,
     * then six PosA segments. 0x80 gives PosB and then seven NegA segments, because the first 1
     * leaves toggle at 1.
     */
    void encodeByte(final byte bits, final byte[] outBuf) {
        // Eight samples per bit, so each inner loop runs once per bit.
        final int segLen = this.sampleBytes << 3;
        // most significant bit first
        for(int cnt = 0; cnt < 8; ++cnt) {
            int check;
            if(cnt == 0) {
                check = 128;
            }
            else {
                check = 128;
                check >>>= cnt;
            }
            // The state is kept in fields, so the shapes for a byte depend on the bytes encoded
            // before it.
            if((check & bits) != 0) {
                // Consecutive 1 bits alternate PosB and NegB: toggle 1 becomes prevToggle 1, and
                // prevToggle 1 is then cleared on the next 1.
                if(this.toggle == 1) {
                    this.prevToggle = 1;
                    this.toggle = 0;
                }
                else if(this.prevToggle == 1) {
                    this.prevToggle = 0;
                }
                // Only a 1 bit arriving with prevToggle 0 sets toggle; that case writes PosB and
                // makes the following 0 bits negative.
                if(this.prevToggle == 0) {
                    this.toggle = 1;
                }
                if(this.prevToggle == 0) {
                    for(int cnt2 = cnt * segLen; cnt2 < (cnt + 1) * segLen; cnt2 += this.sampleBytes * 8) {
                        outBuf[this.offset + cnt2] = (byte)this.tonePosB[0];
                        outBuf[this.offset + cnt2 + 1] = (byte)(this.tonePosB[0] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes] = (byte)this.tonePosB[1];
                        outBuf[this.offset + cnt2 + this.sampleBytes + 1] = (byte)(this.tonePosB[1] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 2] = (byte)this.tonePosB[2];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 2 + 1] = (byte)(this.tonePosB[2] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 3] = (byte)this.tonePosB[3];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 3 + 1] = (byte)(this.tonePosB[3] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 4] = (byte)this.tonePosB[4];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 4 + 1] = (byte)(this.tonePosB[4] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 5] = (byte)this.tonePosB[5];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 5 + 1] = (byte)(this.tonePosB[5] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 6] = (byte)this.tonePosB[6];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 6 + 1] = (byte)(this.tonePosB[6] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 7] = (byte)this.tonePosB[7];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 7 + 1] = (byte)(this.tonePosB[7] >> 8);
                    }
                }
                else {
                    for(int cnt2 = cnt * segLen; cnt2 < (cnt + 1) * segLen; cnt2 += this.sampleBytes * 8) {
                        outBuf[this.offset + cnt2] = (byte)this.toneNegB[0];
                        outBuf[this.offset + cnt2 + 1] = (byte)(this.toneNegB[0] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes] = (byte)this.toneNegB[1];
                        outBuf[this.offset + cnt2 + this.sampleBytes + 1] = (byte)(this.toneNegB[1] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 2] = (byte)this.toneNegB[2];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 2 + 1] = (byte)(this.toneNegB[2] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 3] = (byte)this.toneNegB[3];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 3 + 1] = (byte)(this.toneNegB[3] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 4] = (byte)this.toneNegB[4];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 4 + 1] = (byte)(this.toneNegB[4] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 5] = (byte)this.toneNegB[5];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 5 + 1] = (byte)(this.toneNegB[5] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 6] = (byte)this.toneNegB[6];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 6 + 1] = (byte)(this.toneNegB[6] >> 8);
                        outBuf[this.offset + cnt2 + this.sampleBytes * 7] = (byte)this.toneNegB[7];
                        outBuf[this.offset + cnt2 + this.sampleBytes * 7 + 1] = (byte)(this.toneNegB[7] >> 8);
                    }
                }
            }
            else if(this.toggle == 0) {
                for(int cnt2 = cnt * segLen; cnt2 < (cnt + 1) * segLen; cnt2 += this.sampleBytes * 8) {
                    outBuf[this.offset + cnt2] = (byte)this.tonePosA[0];
                    outBuf[this.offset + cnt2 + 1] = (byte)(this.tonePosA[0] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes] = (byte)this.tonePosA[1];
                    outBuf[this.offset + cnt2 + this.sampleBytes + 1] = (byte)(this.tonePosA[1] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 2] = (byte)this.tonePosA[2];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 2 + 1] = (byte)(this.tonePosA[2] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 3] = (byte)this.tonePosA[3];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 3 + 1] = (byte)(this.tonePosA[3] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 4] = (byte)this.tonePosA[4];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 4 + 1] = (byte)(this.tonePosA[4] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 5] = (byte)this.tonePosA[5];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 5 + 1] = (byte)(this.tonePosA[5] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 6] = (byte)this.tonePosA[6];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 6 + 1] = (byte)(this.tonePosA[6] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 7] = (byte)this.tonePosA[7];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 7 + 1] = (byte)(this.tonePosA[7] >> 8);
                }
            }
            else {
                for(int cnt2 = cnt * segLen; cnt2 < (cnt + 1) * segLen; cnt2 += this.sampleBytes * 8) {
                    outBuf[this.offset + cnt2] = (byte)this.toneNegA[0];
                    outBuf[this.offset + cnt2 + 1] = (byte)(this.toneNegA[0] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes] = (byte)this.toneNegA[1];
                    outBuf[this.offset + cnt2 + this.sampleBytes + 1] = (byte)(this.toneNegA[1] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 2] = (byte)this.toneNegA[2];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 2 + 1] = (byte)(this.toneNegA[2] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 3] = (byte)this.toneNegA[3];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 3 + 1] = (byte)(this.toneNegA[3] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 4] = (byte)this.toneNegA[4];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 4 + 1] = (byte)(this.toneNegA[4] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 5] = (byte)this.toneNegA[5];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 5 + 1] = (byte)(this.toneNegA[5] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 6] = (byte)this.toneNegA[6];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 6 + 1] = (byte)(this.toneNegA[6] >> 8);
                    outBuf[this.offset + cnt2 + this.sampleBytes * 7] = (byte)this.toneNegA[7];
                    outBuf[this.offset + cnt2 + this.sampleBytes * 7 + 1] = (byte)(this.toneNegA[7] >> 8);
                }
            }
        }
    }

    /**
     * Writes a single eight-sample A shape at offset, positive when toggle is 0 and negative
     * otherwise. Unlike encodeByte, it leaves the toggle state as it is.
     */
    void writeSync(final byte[] buf) {
        if(this.toggle == 0) {
            buf[this.offset + 0] = (byte)this.tonePosA[0];
            buf[this.offset + 0 + 1] = (byte)(this.tonePosA[0] >> 8);
            buf[this.offset + 0 + this.sampleBytes] = (byte)this.tonePosA[1];
            buf[this.offset + 0 + this.sampleBytes + 1] = (byte)(this.tonePosA[1] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 2] = (byte)this.tonePosA[2];
            buf[this.offset + 0 + this.sampleBytes * 2 + 1] = (byte)(this.tonePosA[2] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 3] = (byte)this.tonePosA[3];
            buf[this.offset + 0 + this.sampleBytes * 3 + 1] = (byte)(this.tonePosA[3] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 4] = (byte)this.tonePosA[4];
            buf[this.offset + 0 + this.sampleBytes * 4 + 1] = (byte)(this.tonePosA[4] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 5] = (byte)this.tonePosA[5];
            buf[this.offset + 0 + this.sampleBytes * 5 + 1] = (byte)(this.tonePosA[5] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 6] = (byte)this.tonePosA[6];
            buf[this.offset + 0 + this.sampleBytes * 6 + 1] = (byte)(this.tonePosA[6] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 7] = (byte)this.tonePosA[7];
            buf[this.offset + 0 + this.sampleBytes * 7 + 1] = (byte)(this.tonePosA[7] >> 8);
        }
        else {
            buf[this.offset + 0] = (byte)this.toneNegA[0];
            buf[this.offset + 0 + 1] = (byte)(this.toneNegA[0] >> 8);
            buf[this.offset + 0 + this.sampleBytes] = (byte)this.toneNegA[1];
            buf[this.offset + 0 + this.sampleBytes + 1] = (byte)(this.toneNegA[1] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 2] = (byte)this.toneNegA[2];
            buf[this.offset + 0 + this.sampleBytes * 2 + 1] = (byte)(this.toneNegA[2] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 3] = (byte)this.toneNegA[3];
            buf[this.offset + 0 + this.sampleBytes * 3 + 1] = (byte)(this.toneNegA[3] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 4] = (byte)this.toneNegA[4];
            buf[this.offset + 0 + this.sampleBytes * 4 + 1] = (byte)(this.toneNegA[4] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 5] = (byte)this.toneNegA[5];
            buf[this.offset + 0 + this.sampleBytes * 5 + 1] = (byte)(this.toneNegA[5] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 6] = (byte)this.toneNegA[6];
            buf[this.offset + 0 + this.sampleBytes * 6 + 1] = (byte)(this.toneNegA[6] >> 8);
            buf[this.offset + 0 + this.sampleBytes * 7] = (byte)this.toneNegA[7];
            buf[this.offset + 0 + this.sampleBytes * 7 + 1] = (byte)(this.toneNegA[7] >> 8);
        }
    }

    /**
     * Runs receiveCode with a command of ten '0' hex digits.
     */
    public final int receiveDefault(final CardHandle hdr, final ApduResponse apdu) {
        return this.receiveCode(hdr, "0000000000",apdu);
    }

    /**
     * Sends initVals through pollTask and listens for the reply. It returns 0 when all chunks
     * arrive, Integer.MIN_VALUE when no headset is plugged in or the command is too long, 2 when
     * external storage is not mounted, and 1 on timeout or any exception. On success, apdu.data
     * holds the reply, apdu.dataHex holds its hex text, and apdu.length is the total minus 2.
     */
    public final int receiveCode(final CardHandle hdr, final String initVals, final ApduResponse apdu) {
        int ret = 0;
        if(!audioManager.isWiredHeadsetOn()) {
            ret = Integer.MIN_VALUE;
            return ret;
        }
        // Integer division: 2401 characters give 1200 and pass, while 2402 give 1201 and are
        // rejected.
        if(initVals.length() / 2 > 1200) {
            ret = Integer.MIN_VALUE;
            return ret;
        }
        // sequence number cycles through 1..7
        synchronized(this) {
            // For example, seq 7 becomes 1, so replies from the previous exchange carry a
            // different number and are skipped.
            if(++AudioModem.seq > 7) {
                AudioModem.seq = 1;
            }
        }
        // Compared before pendingCode is replaced, so repeatLast describes this command relative
        // to the handle's lastCommand.
        if(initVals.equals(hdr.lastCommand)) {
            this.repeatLast = true;
        }
        else {
            this.repeatLast = false;
        }
        this.pendingCode = initVals;
        AudioModem.busy = true;
        // Taken from the handle on each call, so an open handle's protocol value takes effect
        // here.
        this.sendFrameSize = hdr.protocol;
        synchronized(this.workerHandler) {
            this.workerHandler.post(this.pollTask);
        }
        // A 5 ms pause after posting gives the worker thread a chance to start before recording
        // begins.
        try {
            Thread.sleep(5);
        }
        catch(InterruptedException ie) {
            ie.printStackTrace();
        }
        // Recreated here if release cleared it, using the current static rate and channel
        // settings.
        if(this.recorder == null) {
            this.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioModem.recordRate, AudioModem.recordChannels, AudioFormat.ENCODING_PCM_16BIT, this.recordBufSize);
        }
        // One flag per chunk index 0 to 254, so a repeated chunk is copied and counted only once.
        final byte[] chunkFlags = new byte[255];
        Arrays.fill(chunkFlags, (byte)0);
        // Checked after pollTask was posted; on this early return, the posted task is not removed
        // and busy stays true.
        final String state = Environment.getExternalStorageState();
        if(!state.equals("mounted")) {
            ret = 2;
            return ret;
        }
        try {
            int totalLen = 0;
            int currentLen = 0;
            int step = 0;
            // Removing the queued copy before posting keeps at most one pending pollTask on the
            // worker queue.
            if(AudioModem.lastSeq != AudioModem.seq) {
                synchronized(this.workerHandler) {
                    this.workerHandler.removeCallbacks(this.pollTask);
                    this.workerHandler.post(this.pollTask);
                }
            }
            // The counter and decoder restart for each call, so the timeout counts only this
            // exchange's reads.
            this.elapsed = 0;
            this.detector.reset();
            this.recorder.startRecording();
            // The budget counts reads that yield no decoded frames. With rounds 1 in stereo, 80
            // reads of 16384 bytes cover about 7.4 seconds.
            while(this.elapsed < AudioModem.rounds * 80) {
                this.recorder.read(this.audioBuffer, 0, this.bufferSize);
                // Running total of bytes read in this call, handed to the decoder with each
                // buffer.
                currentLen += this.bufferSize;
                if(this.detector.decodeFrames(this.audioBuffer, this.bufferSize, this.frameStep, currentLen)) {
                    for(int cnt = 0; cnt < this.detector.frameCount; ++cnt) {
                        // bits 3..5 of byte 2 carry the sequence number
                        this.symbol = (byte)((this.detector.frames[cnt][2] & 0x38) >> 3);
                        // Byte 3 of a frame is the chunk count. A frame is used only while fewer
                        // chunks than that have been accepted and its sequence number matches this
                        // call's seq.
                        if(step < this.detector.frames[cnt][3] && this.symbol == AudioModem.seq) {
                            final int chunkIndex = this.detector.frames[cnt][4];
                            // Indexes outside 0 to 254 are skipped, so chunkFlags is never indexed
                            // out of range.
                            if(chunkIndex < 0 || chunkIndex >= chunkFlags.length) {
                                continue;
                            }
                            // A chunk already seen is not copied again, but it still updates
                            // rounds and the completion check below.
                            if(chunkFlags[chunkIndex] == 0) {
                                final byte[] frame = this.detector.frames[cnt];
                                final int frameLen = this.detector.frameLengths[cnt];
                                // Chunk 0 carries 8 header bytes, so its payload is the frame
                                // length minus 8.
                                final int headLen = frameLen - 5 - 3;
                                int frameTotal = totalLen;
                                // Skips a frame whose reported length exceeds its array, so the
                                // copies below never read past the frame.
                                if(frameLen > frame.length) {
                                    continue;
                                }
                                if(chunkIndex == 0) {
                                    // Every length and destination is checked against apdu.data
                                    // before copying; a frame that would overrun it is skipped
                                    // without being counted.
                                    if(headLen < 0 || headLen > apdu.data.length) {
                                        continue;
                                    }
                                    final byte[] len = {frame[6], frame[7]};
                                    // The total comes from the hex text of bytes 6 and 7 parsed in
                                    // base 16; hex text 010A gives 266.
                                    frameTotal = Integer.parseInt(HexUtil.toHex(len), 16);
                                    if(frameTotal > apdu.data.length) {
                                        continue;
                                    }
                                }
                                else {
                                    // Other chunks carry 5 header bytes. For example, with 40-byte
                                    // frames, chunk 0 fills bytes 0 to 31 and chunk 1 fills 32 to
                                    // 66, so placement is contiguous only when every frame has the
                                    // same length.
                                    final int chunkLen = frameLen - 5;
                                    // Computed in long so a large index cannot overflow int before
                                    // the bounds check.
                                    final long dest = (long)headLen + (long)(chunkIndex - 1) * chunkLen;
                                    if(chunkLen < 0 || dest < 0 || dest + chunkLen > apdu.data.length) {
                                        continue;
                                    }
                                }
                                // step counts distinct accepted chunks; it is compared with the
                                // chunk count to detect completion.
                                ++step;
                                this.dataOffset = headLen;
                                if(chunkIndex == 0) {
                                    // first chunk: bytes 6 and 7 hold the total length
                                    this.dataOffset = headLen;
                                    totalLen = frameTotal;
                                    System.arraycopy(frame, 8, apdu.data, 0, this.dataOffset);
                                }
                                else {
                                    final int chunkLen = frameLen - 5;
                                    // The destination uses the current frame's headLen, which
                                    // equals chunk 0's only when the frame lengths match.
                                    System.arraycopy(frame, 5, apdu.data, this.dataOffset + (chunkIndex - 1) * chunkLen, chunkLen);
                                }
                                // Marked only after a successful copy, so a skipped frame can
                                // still be accepted later.
                                chunkFlags[chunkIndex] = 1;
                            }
                            // rounds only grows here. A reply of 5 chunks makes later timeouts 5 *
                            // 80 reads and drains 5 * 30 reads.
                            if(AudioModem.rounds <= this.detector.frames[cnt][3]) {
                                AudioModem.rounds = this.detector.frames[cnt][3];
                            }
                            // Completion needs chunk 0 among the accepted chunks, since step
                            // counts distinct indexes and must reach the count.
                            if(step == this.detector.frames[cnt][3]) {
                                AudioModem.decodedCount = step;
                                AudioModem.busy = false;
                                this.recorder.stop();
                                // The total read from chunk 0 becomes the length, which limits
                                // dataHex to that many bytes.
                                apdu.length = totalLen;
                                final byte[] buf = new byte[totalLen];
                                System.arraycopy(apdu.data, 0, buf, 0, totalLen);
                                synchronized(this.workerHandler) {
                                    this.workerHandler.removeCallbacks(this.pollTask);
                                }
                                // Hex text is built before the length is reduced, so it still
                                // includes the last two bytes.
                                apdu.dataHex = HexUtil.toHexString(apdu.data, apdu.length);
                                final ApduResponse apduResponse = apdu;
                                // The reported length leaves out the last two bytes; they remain
                                // in data and dataHex.
                                apduResponse.length -= 2;
                                return ret;
                            }
                        }
                    }
                    continue;
                }
                // A read counts against the budget only when the decoder reports nothing; buffers
                // that decode but do not finish the reply do not advance elapsed.
                if(++this.elapsed < AudioModem.rounds * 80) {
                    continue;
                }
                // Timeout path: it stops recording and removes pollTask before returning 1.
                AudioModem.busy = false;
                if(this.recorder != null) {
                    this.recorder.stop();
                }
                ret = 1;
                synchronized(this.workerHandler) {
                    this.workerHandler.removeCallbacks(this.pollTask);
                    return ret;
                }
            }
            // Reached only if the loop condition fails on its own; it cleans up and falls through
            // to return 1 below.
            AudioModem.busy = false;
            synchronized(this.workerHandler) {
                this.workerHandler.removeCallbacks(this.pollTask);
            }
            if(this.recorder != null) {
                this.recorder.stop();
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        // Shared exit for exceptions and loop fall-through; the result is 1.
        AudioModem.busy = false;
        if(this.recorder != null) {
            this.recorder.stop();
        }
        synchronized(this.workerHandler) {
            this.workerHandler.removeCallbacks(this.pollTask);
            ret = 1;
            return ret;
        }
    }

    /**
     * Plays data through the AudioTrack, then reads and discards rounds * 30 recorder buffers,
     * about 2.8 seconds in stereo when rounds is 1. It returns Integer.MIN_VALUE for empty data, 2
     * when external storage is not mounted, and 0 otherwise, even if playback threw.
     */
    public final int send(final byte[] data) {
        int ret = 0;
        final int sLen = data.length;
        // Empty input returns before anything is played or recorded.
        if(sLen <= 0) {
            ret = Integer.MIN_VALUE;
            return ret;
        }
        try {
            // In stream mode this blocks until the whole array is queued; an exception is printed
            // and the method goes on to the read phase.
            this.player.write(data, 0, sLen);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        // The recorder is recreated if release cleared it; nothing here recreates the player.
        if(this.recorder == null) {
            this.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioModem.recordRate, AudioModem.recordChannels, AudioFormat.ENCODING_PCM_16BIT, this.recordBufSize);
        }
        final String state = Environment.getExternalStorageState();
        if(!state.equals("mounted")) {
            ret = 2;
            return ret;
        }
        try {
            this.elapsed = 0;
            this.detector.reset();
            // The reads are not decoded, so recorder input captured during this window is thrown
            // away.
            while(this.elapsed < AudioModem.rounds * 30) {
                this.recorder.read(this.audioBuffer, 0, this.bufferSize);
                ++this.elapsed;
            }
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns a copy of the first packetSize bytes of packet seq; seq must be 0 to 63.
     */
    public final byte[] getPacket(final int seq) {
        final byte[] ret = new byte[this.packetSize];
        System.arraycopy(this.packets[seq], 0, ret, 0, this.packetSize);
        return ret;
    }

    /**
     * Returns a copy of the decoder's decoded frame at index seq, sized by the decoder's
     * decodedLength.
     */
    public final byte[] getFrame(final int seq) {
        final byte[] ret = new byte[this.detector.decodedLength];
        System.arraycopy(this.detector.decodedFrames[seq], 0, ret, 0, this.detector.decodedLength);
        return ret;
    }

    /**
     * The payload size of the packets that carry a command of hexLength hex digits: the smallest
     * of the protocol's sizes that holds it with its 3 header bytes, else the largest.
     */
    final int getSymbolCount(int hexLength) {
        // For example, a 10-digit command gives 5 + 3 = 8 bytes.
        int bytes = hexLength / 2 + 3;
        int[] sizes = {ProtocolLimits.SIZE_SMALL, ProtocolLimits.SIZE_MEDIUM, ProtocolLimits.SIZE_LARGE};
        for (int size : sizes) {
            if (bytes <= size) {
                return size;
            }
        }
        return ProtocolLimits.SIZE_XLARGE;
    }

    /**
     * Opening a handle runs the headset check and setup in initHeadset.
     */
    @Override
    public final int open(CardHandle hdr) {
        return initHeadset(hdr);
    }

    /**
     * The timeout argument is ignored; the wait is governed by rounds and the read budget in
     * receiveCode.
     */
    @Override
    public final int transceive(CardHandle hdr, String apdu, ApduResponse response, int timeoutSeconds) {
        return receiveCode(hdr, apdu, response);
    }

    /**
     * Returns 0 without affecting any wait in progress.
     */
    @Override
    public final int cancelWait() {
        return 0;
    }

    /**
     * Closing only resets the handle's status; the recorder, player and worker thread stay alive.
     */
    @Override
    public final int close(CardHandle hdr) {
        return clearDataEnd(hdr);
    }

    /**
     * Releases both audio objects and nulls them. receiveCode and send rebuild the recorder on
     * demand, but the player is not rebuilt, and the worker thread keeps running.
     */
    public final void release() {
        if(this.recorder != null) {
            this.recorder.release();
            this.recorder = null;
        }
        if(this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

}
