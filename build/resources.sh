#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $AAR_DIR (classes onto $CLASSES, res beside it), links
# src/main/res with every AAR's res through Debian's aapt into the resource apk that Robolectric
# loads, and writes R for the app and for each package whose R the code or the AARs use.
set -euo pipefail
mkdir -p "$CLASSES" "$R_DIR"
res_args=()
packages=com.android.app.lib:com.android.tools.base
for aar in "$AAR_DIR"/*.aar; do
  dir="${aar%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt v1 rejects a format on a redeclared android: attr
    [ -f "$dir/res/values/values.xml" ] && sed -i -E -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' "$dir/res/values/values.xml"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$CLASSES" -x 'META-INF/*'
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK_RES" -J "$R_DIR" -F "$RES_APK" --extra-packages "$packages"
mkdir -p "$CLASSES/com/android/tools"
cat > "$CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$RES_APK
android_custom_package=com.pellezo.melon
PROPS
