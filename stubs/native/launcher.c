/*
 * Stand-in for the native engine library "launcher" (loaded by HomeMenuBase and LaunchActivity),
 * the host program of com.talridex. It has no engine: its callbacks from Java do nothing, and
 * FileUtils.mkdirs/createFile make the folder or the file.
 */
#include <jni.h>
#include <fcntl.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

JNIEXPORT void JNICALL Java_com_talridex_net_HttpConnection_httpCallBack(JNIEnv *env, jobject self, jint session, jint code, jint callback) {}
JNIEXPORT void JNICALL Java_com_talridex_bluetooth_Bluetooth_stateChangedCallback(JNIEnv *env, jclass cls, jint notify, jint state, jobjectArray args, jobject socket) {}
JNIEXPORT void JNICALL Java_com_talridex_media_Audio_audioPlayerChangedCallback(JNIEnv *env, jobject self, jint handle, jint type, jint change, jint content) {}
JNIEXPORT void JNICALL Java_com_talridex_view_VideoView_videoPlayerChangedCallback(JNIEnv *env, jobject self, jint msg, jint arg1, jint arg2) {}
JNIEXPORT void JNICALL Java_com_talridex_content_CustomBroadcastReceiver_connectionChangeNotify(JNIEnv *env, jobject self, jstring state) {}
JNIEXPORT void JNICALL Java_com_talridex_device_AppManager_getAppInfosCompletedCallback(JNIEnv *env, jclass cls, jint notify, jobjectArray result) {}
JNIEXPORT void JNICALL Java_com_talridex_device_CameraController_cameraCaptureCallback(JNIEnv *env, jobject self, jint callback, jstring path) {}
JNIEXPORT void JNICALL Java_com_talridex_phone_CallRecord_onCallLogChange(JNIEnv *env, jclass cls, jlong callback, jint type, jstring number) {}
JNIEXPORT void JNICALL Java_com_talridex_view_InputView_onClickInputOkButton(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_talridex_view_InputView_onClickInputCancelButton(JNIEnv *env, jobject self) {}
JNIEXPORT void JNICALL Java_com_talridex_view_WindowView_launcher(JNIEnv *env, jclass cls, jstring package, jstring url, jboolean lock, jboolean animator, jboolean reuse) {}

/* Makes the folder and the folders above it; true when it is there. */
JNIEXPORT jboolean JNICALL Java_com_talridex_io_FileUtils_mkdirs(JNIEnv *env, jclass cls, jstring target) {
    const char *path = (*env)->GetStringUTFChars(env, target, NULL);
    char dir[4096];
    struct stat st;
    size_t i, n = strlen(path);
    jboolean ok = n < sizeof dir;
    if (ok) {
        strcpy(dir, path);
        for (i = 1; i <= n; i++) {
            if (dir[i] == '/' || dir[i] == '\0') {
                char c = dir[i];
                dir[i] = '\0';
                mkdir(dir, 0777);
                dir[i] = c;
            }
        }
        ok = stat(path, &st) == 0 && S_ISDIR(st.st_mode);
    }
    (*env)->ReleaseStringUTFChars(env, target, path);
    return ok;
}

/* Makes the file if it is not there; true when it is there. */
JNIEXPORT jboolean JNICALL Java_com_talridex_io_FileUtils_createFile(JNIEnv *env, jclass cls, jstring target) {
    const char *path = (*env)->GetStringUTFChars(env, target, NULL);
    int fd = open(path, O_WRONLY | O_CREAT, 0666);
    if (fd >= 0) close(fd);
    (*env)->ReleaseStringUTFChars(env, target, path);
    return fd >= 0;
}
