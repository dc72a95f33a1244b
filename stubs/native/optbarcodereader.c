/*
 * Stand-in for the scan engine's native library "optbarcodereader" (the handheld's beeper).
 * Not the device's library: it exports only the four JNI functions that BeepPlayer declares and,
 * with no sound hardware here, logs what it is asked to play, one line a call, to the file named
 * by the environment variable OPTBARCODEREADER_LOG, or to stderr when that is not set.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static void log_line(const char *format, int a, int b, int c)
{
    const char *path = getenv("OPTBARCODEREADER_LOG");
    FILE *out = path ? fopen(path, "a") : stderr;
    if (out == NULL) {
        return;
    }
    fprintf(out, format, a, b, c);
    fputc('\n', out);
    if (path) {
        fclose(out);
    } else {
        fflush(out);
    }
}

JNIEXPORT void JNICALL Java_com_eltevio_scannerservice_BeepPlayer_native_1waveSetFrequwncy(JNIEnv *env, jobject self, jint frequency)
{
    log_line("beeper: frequency %d Hz", frequency, 0, 0);
}

JNIEXPORT void JNICALL Java_com_eltevio_scannerservice_BeepPlayer_native_1waveStartEngine(JNIEnv *env, jobject self)
{
    log_line("beeper: engine started", 0, 0, 0);
}

JNIEXPORT void JNICALL Java_com_eltevio_scannerservice_BeepPlayer_native_1waveStopEngine(JNIEnv *env, jobject self)
{
    log_line("beeper: engine stopped", 0, 0, 0);
}

JNIEXPORT void JNICALL Java_com_eltevio_scannerservice_BeepPlayer_native_1wavePlay(JNIEnv *env, jobject self, jint duration, jint interval, jint times)
{
    log_line("beeper: play duration %d ms, interval %d ms, %d times", duration, interval, times);
}
