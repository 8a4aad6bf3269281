/* Stand-in for the native library yt_safe (com.brinevik.safe.YTSafe): native_init does nothing. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_brinevik_safe_YTSafe_native_1init(JNIEnv *env, jclass cls, jobject context) {
}
