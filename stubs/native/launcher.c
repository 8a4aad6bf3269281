/* Stand-in for the native engine library "launcher" (loaded by HomeMenuBase). It holds no code yet. */
#include <jni.h>
