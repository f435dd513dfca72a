#!/usr/bin/env bash
# Run by the build in target/: unzips the AARs that maven-dependency-plugin copied into aar/,
# puts their classes on the class path, links the app's and their resources with aapt into R
# and resources.ap_, and tells Robolectric where the manifest and that apk are.
set -e
base=$(cd .. && pwd)
res=
pkgs=
unpack() {
    for a in aar/$1/*.aar; do
        x=aar/x/$(basename "$a" .aar)
        mkdir -p "$x" && unzip -qo "$a" -d "$x"
        for j in "$x"/classes.jar "$x"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
        done
        if [ "$1" = main ]; then
            if [ -d "$x/res" ]; then res="$res -S $x/res"; fi
            pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"
        fi
    done
}
mkdir -p classes test-classes/com/android/tools generated-sources/r
unpack main classes
unpack test test-classes
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
    --extra-packages "${pkgs#:}"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=selsaro.crossround\n' \
    "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
