package com.seltarix.model;

public interface ModeConstants {
    byte modeNone = 0;
    byte modeRead = 1;
    byte modeWrite = 2;
    byte modeVerify = 3;
    byte modeSign = 4;
    byte modeReset = 5;
}
