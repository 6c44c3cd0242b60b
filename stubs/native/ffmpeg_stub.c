/*
 * Stand-in for the camera vendor's libCommonCustomSdkffmpeg, which com.video.hls.HlsDecode loads
 * before its decoder library. The real one holds the codecs the decoder links against; the HLS
 * stand-in (hls_stub.c) needs none, so this library only has to exist.
 */
int common_custom_sdk_ffmpeg_stub_version(void) { return 1; }
