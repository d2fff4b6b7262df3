#!/usr/bin/env bash
# Runs Debian's aapt over the app's resources and every AAR's res/: writes R for the app and
# each library to $3/generated-sources/r, the resource APK to $3/resources.ap_, and the
# Robolectric config that points at them.
set -euo pipefail
main=$1 aars=$2 target=$3
framework=/usr/share/android-framework-res/framework-res.apk
args=() packages=()
for dir in "$aars"/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    packages+=("$(cat "$dir/package")")
done
[ -d "$main/assets" ] && args+=(-A "$main/assets")
mkdir -p "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
    -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixtatia.legends.of.trucking
PROPS
