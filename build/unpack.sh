#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars, puts their classes on the
# class path (test-only ones in target/test-aar-classes), runs aapt for R and the resource apk, and
# writes the file Robolectric reads the app's resources from.
set -euo pipefail
framework=$1
t=$PWD/target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/test-classes" "$t/generated-sources/r"
res=() pkgs=()
for a in "$t"/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n
  unzip -q -o "$a" -d "$d"
  out=$t/classes; [[ $n == androidx.test* ]] && out=$t/test-aar-classes
  [[ -f $d/classes.jar ]] && unzip -q -o "$d/classes.jar" -d "$out" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -q -o "$j" -d "$out" -x 'META-INF/*'; done
  if [[ $n != androidx.test* && -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.dataoke.shoppingguide.app701923
P
