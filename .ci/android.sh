#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies.
# 1. unpacks each AAR and unzips its classes.jar (+ libs/*.jar) into the class output dir;
# 2. builds the native stand-in stubs/jni/KeyValue.c into <build dir>/native/libKeyValue.so;
# 3. runs Debian's aapt once: R.java with constant ids for the app, its extra packages and every
#    AAR with a non-empty R.txt, plus the compiled resource apk Robolectric loads.
# Usage: sh android.sh <basedir> <build dir>
set -eu
export LC_ALL=C # stable glob order = stable -S overlay priority
base=$1 target=$2
unpack() { # <dir with *.aar> <class output dir>
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    if [ ! -e "$aar" ]; then continue; fi
    d=${aar%.aar}
    rm -rf "$d"
    unzip -q "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" || [ $? -eq 1 ]; fi # 1: a warning (an empty jar)
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack "$target/aars" "$target/classes"
unpack "$target/test-aars" "$target/test-classes"

jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
gcc -shared -fPIC -I"$jdk/include" -I"$jdk/include/linux" \
  -o "$target/native/libKeyValue.so" "$base/stubs/jni/KeyValue.c"

pkgs=com.obtavex.yundiuser:com.obtavex.yundilibrary.baselib:com.obtavex.yddemo.map:com.gartaro.photocut
set --
for d in "$target"/aars/*/; do
  if [ -n "$(ls -A "${d}res" 2>/dev/null)" ]; then set -- "$@" -S "${d}res"; fi
  if [ -s "${d}R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml")"
  fi
done
mkdir -p "$target/generated-sources/r"
exec aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "$@" \
  --extra-packages "$pkgs" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
