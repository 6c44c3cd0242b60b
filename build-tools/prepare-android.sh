#!/usr/bin/env bash
# Unpacks the aar libraries, jetifies the support-library ones, compiles the resources with aapt into R and
# target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
cd "$target"
mkdir -p classes test-classes exploded generated-sources/r test-classes/com/android/tools
for aar in aars/core-0.9.6.0.aar aars/material-calendarview-*.aar aars/library-1.4.2.aar; do
  if [ ! -e "$aar.done" ]; then
    java -cp "$(cat test-classpath.txt)" "$base/build-tools/Jetify.java" "$aar" "$aar.jetified"
    mv "$aar.jetified" "$aar" && touch "$aar.done"
  fi
done
res_args=() packages=()
unpack() { # aar, classes dir
  local dir="exploded/$(basename "$1" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  if [ "$2" = classes ] && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}
for aar in aars/*.aar; do unpack "$aar" classes; done
# test-aars also holds the compile aars (not jetified there): unpack only the test-only ones
for aar in test-aars/*.aar; do
  if [ -e "$aar" ] && [ ! -e "aars/$(basename "$aar")" ]; then unpack "$aar" test-classes; fi
done
packages+=(com.igexin.push) # the push SDK reads its R.string.app_name from the app
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" --extra-packages "$extra" -I "$framework" \
  -J generated-sources/r -F resources.ap_
cat > test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jikeyuan.huizhiyun
PROPS
# The vendor's native HLS decoder stand-in (stubs/native), built for this machine; the tests find it through
# -Djava.library.path=target/native.
java_home=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p native
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o native/libCommonCustomSdkMediaDecode.so "$base/stubs/native/hls_stub.c"
gcc -shared -fPIC -O2 -o native/libCommonCustomSdkffmpeg.so "$base/stubs/native/ffmpeg_stub.c"
