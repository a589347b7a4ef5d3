#!/usr/bin/env bash
# Build step (generate-sources): unpacks each AAR's classes.jar onto the class path (target/classes),
# makes R and the resource package with Debian's aapt, and tells Robolectric where they are.
set -eu
cd "$(dirname "$0")/../.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/aar-res
res_args=()
packages=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar -d "$T/aar-res/$name" 2>/dev/null && unzip -qo "$T/aar-res/$name/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  # Kotlin finds an AAR's top-level functions (lifecycleScope ...) through its META-INF/*.kotlin_module
  unzip -qo "$T/aar-res/$name/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  if unzip -l "$aar" 'res/*' 2>/dev/null | grep -q ' res/.\+/.'; then
    unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$T/aar-res/$name"
    # this aapt knows ids only as <item type="id">
    sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' "$T/aar-res/$name"/res/values*/*.xml
    res_args+=(-S "$T/aar-res/$name/res")
  fi
  # every AAR whose code reads its own R gets one, unless the first commit writes it by hand
  if unzip -p "$aar" R.txt 2>/dev/null | grep -q .; then
    unzip -qo "$aar" AndroidManifest.xml -d "$T/aar-res/$name"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$T/aar-res/$name/AndroidManifest.xml" | head -1)
    [ -e "src/main/java/${pkg//.//}/R\$id.java" ] || packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}:com.shulin.tools")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra" 2>&1 | grep -v '^warning' || true
[ -f $T/resources.ap_ ] || { echo "aapt failed" >&2; exit 1; }
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fendedex.comic
PROPS
