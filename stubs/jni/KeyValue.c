/*
 * Stand-in for the native library "KeyValue" that com.obtavex.user.base.utils.jni.ObtainKeyFromJni
 * loads. The real library hides key material and is not part of this project; this one holds no key:
 * init does nothing and both key calls answer an empty string. Built for the machine by .ci/android.sh.
 */
#include <jni.h>

JNIEXPORT void JNICALL
Java_com_obtavex_user_base_utils_jni_ObtainKeyFromJni_init(JNIEnv *env, jobject self, jobject ctx) {
}

JNIEXPORT jstring JNICALL
Java_com_obtavex_user_base_utils_jni_ObtainKeyFromJni_obtainKeyPrivate(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL
Java_com_obtavex_user_base_utils_jni_ObtainKeyFromJni_obtainKeyPublic(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}
