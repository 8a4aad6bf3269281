package com.seltarix.model;

public interface StatusConstants {
}
