/*
 * Stand-in for the camera vendor's native HLS parser (libCommonCustomSdkMediaDecode), which
 * com.video.hls.HlsDecode calls through JNI. The real library fetches and demuxes an HLS stream;
 * this one answers HlsParseCreate/Read/Seek/Release for the cloud stand-in's playlist URLs
 * (".m3u8") with a short clip of plain generated frames: 64x36 RGB565 pictures (the picture format
 * of the camera SDK stand-in) of one colour per second as video, silent G.711 blocks as audio. Any
 * other URL fails to open (handle 0).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define FPS 10
#define SECONDS 3
#define WIDTH 64
#define HEIGHT 36
#define AUDIO_RATE 8000
#define AUDIO_BYTES 800      /* 0.1 s of 8-bit G.711 at 8000 Hz */
#define END_OF_STREAM 65535

typedef struct {
    int frame;               /* next video frame index */
    int audioDue;            /* an audio block follows the video frame just read */
    unsigned int seed;       /* colour seed taken from the URL */
} Clip;

static void set_int(JNIEnv *env, jobject obj, const char *name, int value) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID id = (*env)->GetFieldID(env, cls, name, "I");
    if (id == NULL) { (*env)->ExceptionClear(env); return; }
    (*env)->SetIntField(env, obj, id, value);
}

static void set_data(JNIEnv *env, jobject obj, const unsigned char *data, int len) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID id = (*env)->GetFieldID(env, cls, "iData", "[B");
    if (id == NULL) { (*env)->ExceptionClear(env); return; }
    jbyteArray array = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, array, 0, len, (const jbyte *) data);
    (*env)->SetObjectField(env, obj, id, array);
    set_int(env, obj, "iLen", len);
}

/* A WIDTH x HEIGHT RGB565 picture (little endian) in one colour; the colour changes every second. */
static int make_picture(const Clip *clip, unsigned char **out) {
    int size = WIDTH * HEIGHT * 2;
    unsigned char *pixels = malloc(size);
    int second = clip->frame / FPS;
    unsigned int colour = (clip->seed * 37 + second * 0x2945) & 0xffff;
    for (int i = 0; i < size; i += 2) {
        pixels[i] = colour & 0xff;
        pixels[i + 1] = (colour >> 8) & 0xff;
    }
    *out = pixels;
    return size;
}

JNIEXPORT jlong JNICALL Java_com_video_hls_HlsDecode_HlsParseCreate(JNIEnv *env, jclass cls, jstring url, jobject info) {
    if (url == NULL) return 0;
    const char *s = (*env)->GetStringUTFChars(env, url, NULL);
    size_t n = strlen(s);
    int playlist = n > 5 && strstr(s, "://") != NULL && strstr(s, ".m3u8") != NULL;
    unsigned int seed = 0;
    for (size_t i = 0; i < n; i++) seed = seed * 31 + (unsigned char) s[i];
    (*env)->ReleaseStringUTFChars(env, url, s);
    if (!playlist) return 0;
    Clip *clip = calloc(1, sizeof(Clip));
    clip->seed = seed;
    if (info != NULL) {
        set_int(env, info, "iVideoCodecId", 1);
        set_int(env, info, "iVideoFrameRate", FPS);
        set_int(env, info, "iAudioCodecId", 1);
        set_int(env, info, "iAudioSampleRate", AUDIO_RATE);
    }
    return (jlong) (intptr_t) clip;
}

/* 0 and one frame (EncodeType 1 video, 2 audio), END_OF_STREAM after the clip, -1 without a clip. */
JNIEXPORT jint JNICALL Java_com_video_hls_HlsDecode_HlsParseRead(JNIEnv *env, jclass cls, jlong handle, jint flags, jobject frame) {
    Clip *clip = (Clip *) (intptr_t) handle;
    if (clip == NULL || frame == NULL) return -1;
    if (clip->audioDue) {
        unsigned char silence[AUDIO_BYTES];
        memset(silence, 0xd5, sizeof silence);   /* G.711 A-law zero level */
        clip->audioDue = 0;
        set_int(env, frame, "EncodeType", 2);
        set_int(env, frame, "iPTS", (clip->frame - 1) * 1000 / FPS);
        set_data(env, frame, silence, AUDIO_BYTES);
        return 0;
    }
    if (clip->frame >= FPS * SECONDS) {
        set_int(env, frame, "EncodeType", 0);
        return END_OF_STREAM;
    }
    unsigned char *pixels;
    int len = make_picture(clip, &pixels);
    set_int(env, frame, "EncodeType", 1);
    set_int(env, frame, "iPTS", clip->frame * 1000 / FPS);
    set_data(env, frame, pixels, len);
    free(pixels);
    clip->frame++;
    clip->audioDue = 1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_video_hls_HlsDecode_HlsParseSeek(JNIEnv *env, jclass cls, jlong handle, jint second) {
    Clip *clip = (Clip *) (intptr_t) handle;
    if (clip == NULL || second < 0 || second >= SECONDS) return -1;
    clip->frame = second * FPS;
    clip->audioDue = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_video_hls_HlsDecode_HlsParseRelease(JNIEnv *env, jclass cls, jlong handle) {
    free((Clip *) (intptr_t) handle);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_video_hls_HlsDecode_MediaAudioDecode_1Init(JNIEnv *env, jclass cls, jint sampleRate) {
    return 0;
}
