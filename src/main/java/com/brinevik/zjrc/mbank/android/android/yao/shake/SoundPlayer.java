/*
 * Plays a short sound once it has loaded, at a volume taken from the music stream. setContext must
 * run first, as ShakeFragment.initViews does, because loading and playing both use the static
 * context. getInstance creates the single instance on its first call. loadSound stores each new
 * sample under key 1, and onLoadComplete plays key 1 once.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

@SuppressLint("NewApi")
public class SoundPlayer implements SoundPool.OnLoadCompleteListener {
	private static Context context;
	static int defaultSoundId = 1;
	private SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	private HashMap soundMap = new HashMap();
	SharedPreferences prefs;

	private int streamId;

	static SoundPlayer instance;

	public static SoundPlayer getInstance() {
		if (instance == null) {
			instance = new SoundPlayer();
		}
		return instance;
	}

	private void playSound(int resId, int loop) {
		// 声音大小调整,从SharedPreferences 中读取播放设置
		prefs = context.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		// 读取声音设置
		Boolean isRadio = prefs.getBoolean("radio", true);
		// 声音大小调节
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Worked example: a music volume of 6 out of 15 gives 0.4, so play gets 0.2 for each
		// channel; a "radio" setting of false forces 0.
		float volume = streamVolumeCurrent / streamVolumeMax;
		if (!isRadio) {
			volume = 0f;
		}
		// 第二个参数和第三个参数分别是左右声道的音量控制
		streamId = soundPool.play((Integer) (soundMap.get(resId)), (float) (volume * 0.5), (float) (volume * 0.5), 1, loop, 1f);
		System.out.println(streamId);
	}

	public static void setContext(Context context) {
		SoundPlayer.context = context;
	}

	public void loadSound(int resId) {
		soundMap.put(1, soundPool.load(context, resId, 1));
		this.soundPool.setOnLoadCompleteListener(this);
	}

	@Override
	public void onLoadComplete(SoundPool pool, int sampleId, int status) {
		this.playSound(1, 0);

	}

}
