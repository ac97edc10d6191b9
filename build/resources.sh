#!/bin/bash
# Takes the AARs that Maven copied to target/aars apart: their classes go to target/classes, their
# res/ and the app's src/main/res are compiled by Debian's aapt into target/tripplan.ap_, with an R
# class for every library package (the app keeps its own R.java), and Robolectric is pointed at
# that table through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
out=target/aar-x
mkdir -p $out target/classes target/generated-sources/r target/test-classes/com/android/tools
res=()
packages=()
for aar in target/aars/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # Kept whole, META-INF too, so that Kotlin finds the top-level extensions.
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
    # This aapt reads <item type="id" .../> where some AARs write <id .../>.
    if [ -d "$dir/res/values" ]; then
      sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' "$dir"/res/values/*.xml
    fi
  fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'androidx.core' | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F target/tripplan.ap_ -J target/generated-sources/r \
  --custom-package androidx.core --extra-packages "$extra"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/target/tripplan.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=xyz.garrerio.tripplan
PROPS
