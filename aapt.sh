#!/bin/bash
# Unpacks the AAR dependencies: their classes go to target/classes, their resources are linked with
# the app's own by aapt, which writes R.java for the app and for each library package, and the
# resource package that Robolectric loads.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  if [ ! "$d/.unpacked" -nt "$aar" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    touch "$d/.unpacked"
  fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
n=$(mktemp -d -p $t)
mkdir -p $n/r/com/lanritor/freeride
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $n/r \
  --extra-packages "$extra" -F $n/resources.ap_
# The app keeps its own Manifest.java; drop the one aapt writes from the <permission>.
rm -f $n/r/com/lanritor/freeride/Manifest.java
# Only changed outputs replace the old ones, each moved in whole, so side-by-side builds agree.
(cd $n/r && find . -name '*.java') | while read -r f; do
  g=$t/generated-sources/r/$f
  cmp -s "$n/r/$f" "$g" || { mkdir -p "$(dirname "$g")"; mv "$n/r/$f" "$g"; }
done
mv $n/resources.ap_ $t/resources.ap_
cat > $n/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lanritor.freeride
P
mv $n/test_config.properties $t/test-classes/com/android/tools/
rm -rf $n
