#!/bin/sh
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has
# listed the resolved AAR files in target/aar-main.txt (compile+runtime scope) and
# target/aar-test.txt (test scope only).
#  1. unpacks every AAR into target/aar/; its classes.jar (and libs/*.jar) are
#     extracted into target/classes (main) or target/test-classes (test), so that
#     kotlinc, javac and surefire see them;
#  2. runs aapt over src/main/res + the main AARs' res (+ src/main/assets):
#     target/resources.ap_ (read by Robolectric via test_config.properties) and
#     target/generated-sources/r/**/R.java for the manifest package, for
#     EXTRA_PACKAGES and for the package of every AAR that has resources.
# usage: android-res.sh TARGET_DIR FRAMEWORK_RES_APK EXTRA_PACKAGES(colon-separated)
set -eu
target=$1; framework=$2; extra=$3
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
rm -rf "$target/aar" "$gen"
mkdir -p "$target/aar" "$gen" "$target/classes" "$target/test-classes"
res_args=""; pkgs=""

unpack() { # $1 = .aar file, $2 = where its classes go, $3 = yes: merge its res
  g=$(basename "$(dirname "$(dirname "$(dirname "$1")")")")   # last part of the groupId
  d=$target/aar/$g.$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    # keep META-INF/*.kotlin_module: kotlinc needs it to see top-level functions
    if [ -e "$j" ]; then unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$2"; fi
  done
  if [ "$3" = yes ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2 shorthand <id name="x"/> that aapt 10 rejects ("Found tag id where item is expected")
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    # android:lStar (API 31) is not in the API-29 framework-res.apk: a local attr with the same R name
    find "$d/res" -name '*.xml' -exec sed -i -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' -e 's#android:lStar="[^"]*"##g' {} +
    res_args="$res_args -S $d/res"
    pkgs="$pkgs $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
}
for f in $(tr ':' ' ' < "$target/aar-main.txt"); do unpack "$f" "$target/classes" yes; done
for f in $(tr ':' ' ' < "$target/aar-test.txt"); do unpack "$f" "$target/test-classes" no; done

extra_packages=$(echo "$extra" $pkgs | tr ': ' '\n\n' | grep . | sort -u | paste -sd: -)
assets=""
if [ -d "$base/src/main/assets" ]; then assets="-A $base/src/main/assets"; fi

set -x
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" $res_args $assets \
  -J "$gen" --extra-packages "$extra_packages" \
  -F "$target/resources.ap_"
