package com.seltarix.model;

public interface LevelConstants {
    byte levelZero = 0;
    byte levelOne = 1;
    byte levelTwo = 2;
    byte levelThree = 3;
    byte levelFour = 4;
    byte levelFive = 5;
    byte levelSix = 6;
    byte levelSeven = 7;
}
