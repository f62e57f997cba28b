#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project dir:
#   tools/android-res.sh <build dir> [extra R packages, colon separated]
# For every AAR that maven-dependency-plugin copied to <build dir>/aar it
#  - puts classes.jar and libs/*.jar into <build dir>/classes (so javac and surefire see them),
#  - compiles its res/ with aapt2 and has aapt2 write an R class for its package;
# Debian's aapt2 (package aapt) then links src/main/res over them into R.java files
# (<build dir>/generated-sources/r) and a resource apk (<build dir>/resources.ap_) that Robolectric
# loads via test_config.properties. aapt2, not aapt1: aapt1 insists that type 1 is attr, while the
# code's numeric id tables (values/public.xml) put anim there, as aapt2 does.
set -euo pipefail
T=$1; EXTRA=${2:-}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
if [ ! -x "$AAPT2" ] || [ ! -f "$FRAMEWORK" ]; then
  echo "$AAPT2 or $FRAMEWORK missing: apt-get install -y aapt android-framework-res" >&2; exit 1
fi

rm -rf "$T/aar-unpacked" "$T/generated-sources/r" "$T/res-compiled"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/res-compiled"
res=(); pkgs=$EXTRA
for aar in "$T"/aar/*.aar; do
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$T/res-compiled/$(basename "$d").zip"
    res+=(-R "$T/res-compiled/$(basename "$d").zip")
  fi
  # classes.jar has no R class: have aapt2 write one for each AAR that has symbols
  if [ -s "$d/R.txt" ]; then
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  fi
done

"$AAPT2" compile --dir src/main/res -o "$T/res-compiled/app.zip"
"$AAPT2" link --auto-add-overlay "${res[@]}" -R "$T/res-compiled/app.zip" \
  --manifest src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" \
  --java "$T/generated-sources/r" \
  --extra-packages "${pkgs#:}" \
  -o "$T/resources.ap_"

# Robolectric's binary resources mode reads this from the test class path
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
PROPS
