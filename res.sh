#!/usr/bin/env bash
# Run by pom.xml in generate-sources: unpacks the AARs that target/aars.txt lists, puts their
# classes.jar on the class path (target/classes), and compiles the app's resources with theirs
# through Debian's aapt (Android 10). The libraries' R classes go to target/r; the app keeps its
# own R.java. Robolectric finds the result through com/android/tools/test_config.properties.
set -eu
t=$PWD/target
rm -rf "$t/aar" "$t/r"; mkdir -p "$t/aar" "$t/r" "$t/classes" "$t/test-classes/com/android/tools"
res=() packages=()
for aar in $(tr ':' ' ' < "$t/aars.txt"); do
  d=$t/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] || continue
  # Android 10's aapt knows no <id name="x"/>, nor a format on an attr that redeclares android:x.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
  res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$t/r/com/apps/smartrafik/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.apps.smartrafik
PROPS
