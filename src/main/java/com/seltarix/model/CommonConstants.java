package com.seltarix.model;

public interface CommonConstants extends ModeConstants, TransportConstants, StatusConstants, LevelConstants {
    int zero = 0;
    int zero1 = 0;
    int zero2 = 0;
    int one = 1;
    int bufferSize1K = 1024;
    int bufferSize2K = 2048;
    int bufferSize256 = 256;
    int two = 2;
    int eight = 8;
    int sixteen = 16;
    int sixtyFour = 64;
    int lineLength = 76;
    int frameLength = 228;
    int dataLimit = 248;
    int FF = 255;
    int halfBlock = 128;
    int quarter = 64;
    int maxLen = 1024;
    int readSize = 1024;
    int writeSize = 1024;
    int largeValue = 30000000;
    int timeout = 500;
    int retryCount = 100;
    int errReturnBase = -2147483634;
    int errReturnNext = -2147483633;

    int errorOffset1 = 268435457;
    int errorOffset2 = 268435458;
    int errorOffset3 = 268435459;
    int errorOffset4 = 268435460;
    int errorOffset5 = 268435461;
    int errorOffset6 = 268435468;
    int errorOffset7 = 268435469;
    int errorOffset8 = 268435470;
    int okReturn = 1;

}
