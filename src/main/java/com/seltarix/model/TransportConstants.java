package com.seltarix.model;

public interface TransportConstants {
    byte transportNone = 0;
    byte transportAlt = 1;
}
