#!/usr/bin/env bash
# Makes R (the app's and every library's) and resources.ap_ with Debian's aapt from the app's res
# and the libraries' res that deps/prepare.py laid out, then points Robolectric at them.
set -euo pipefail
cd "$(dirname "$0")"
libs=../deps/target/aar-res
gen=target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" target/test-classes/com/android/tools
args=()
for d in "$libs"/*/res; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(cat "$libs/packages.txt")" -J "$gen" -F target/resources.ap_
# androidx.core reads this field on SDK 31+; API 29's aapt can't know android:lStar, so it aliases lStar.
find "$gen" -name R.java -exec sed -i -E \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar=\3;/' {} +
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(realpath ../src/main/AndroidManifest.xml)
android_resource_apk=$(realpath target/resources.ap_)
android_custom_package=com.caldavio.citypackage
PROPS
