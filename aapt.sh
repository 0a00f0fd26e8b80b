#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that copy-dependencies left in target/aars (their
# classes into target/classes), links the app's resources with theirs by aapt into target/app.ap_
# with R for every package, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
res=(-S src/main/res) pkgs=()
mkdir -p "$T/classes/com/android/tools" "$T/generated-sources/r"
for aar in "$T"/aars/*.aar; do
  d=$T/aar/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt1 takes ids only in this form
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name=("[^"]*")[^>]*\/>/<item type="id" name=\1\/>/g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/app.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.valdetro.valdetro
EOF
