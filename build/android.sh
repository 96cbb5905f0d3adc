#!/usr/bin/env bash
# Does by hand what the Android Gradle plugin does (see ../shared/android-build.md):
# puts the unpacked AARs' classes on the class path, compiles the app's and the AARs' resources
# with aapt into R classes and target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
pkgs=com.briveto.ft_home
for a in $t/aar-files/*.aar; do
  d=$t/aars/$(basename "$a" .aar)
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$a" -d "$d"; }
done
for d in $t/aars/*/; do
  d=${d%/}
  # classes: the test-only AAR goes to the test class path
  dest=$t/classes; case $(basename "$d") in monitor*|espresso*) dest=$t/test-classes;; esac
  if [ ! -e "$d/.unpacked" ]; then
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$d/classes"; done
    # a library built on the support library is pointed at androidx, as Jetifier does
    if grep -rqs 'android/support/' "$d/classes"; then java -cp "$t/tools/*" build/Jetify.java "$d/classes"; fi
    # the WeChat SDK's classes lack stack map frames: the JVM verifies them as Java 6 classes
    case $(basename "$d") in wechat-sdk-android*) java -cp "$t/tools/*" build/OldVerifier.java "$d/classes";; esac
    [ -d "$d/classes" ] && cp -r "$d/classes/." "$dest/"
    # aapt 1 rejects <id name="x"/>
    [ -d "$d/res/values" ] && sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' "$d"/res/values/*.xml
    touch "$d/.unpacked"
  fi
  [ $dest = $t/test-classes ] && continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$pkgs"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/$t/resources.ap_
android_merged_assets=$top/src/main/assets
android_custom_package=com.briveto.school
PROPS
