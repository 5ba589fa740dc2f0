#!/bin/sh
# Builds the app's resources with Debian's aapt: R.java for the app and for each AndroidX library
# (their ids must match the packaged table), and the resource APK that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/generated-sources/r $T/classes/com/android/tools
# Each AAR: its res/ and manifest into target/aar/NAME, its classes onto the class path.
for f in $T/aarfiles/*.aar; do
  n=$(basename "$f" .aar)
  [ -d $T/aar/$n ] && continue
  mkdir -p $T/aar/$n
  (cd $T/aar/$n && jar xf "../../../$f" classes.jar AndroidManifest.xml res)
  # Debian's aapt reads an id only in the <item type="id"> form, and its framework has no lStar.
  [ -d $T/aar/$n/res ] && find $T/aar/$n/res -name '*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' -e '\#<attr name="android:lStar"/>#d' {} +
  [ -f $T/aar/$n/classes.jar ] && (cd $T/classes && jar xf ../aar/$n/classes.jar)
done
LIBS=""
PKGS=""
for d in $T/aar/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    LIBS="$LIBS -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    PKGS="$PKGS${PKGS:+:}$p"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $LIBS \
  --extra-packages "$PKGS" -I $FRAMEWORK \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=pl.amkbit.tancerz
PROPS
