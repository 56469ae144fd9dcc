#!/usr/bin/env bash
# Called by the pom before compile: puts the aars' classes on the classpath, makes R and the
# resource package with aapt, and tells Robolectric where the manifest and resources are.
set -euo pipefail
FRAMEWORK_RES=$1
cd "$(dirname "$0")"
T=target

unpack() { # aar folder, classes folder, unpacked folder
    mkdir -p "$2" "$3"
    for aar in "$1"/*.aar; do
        local dir=$3/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2"
    done
}
unpack $T/aars $T/classes $T/aars-unpacked
unpack $T/test-aars $T/test-classes $T/test-aars-unpacked

RES_ARGS=(-S src/main/res)
PACKAGES=()
for dir in $T/aars-unpacked/*; do
    [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
    "${RES_ARGS[@]}" -A src/main/assets --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.renrozo.kannadacalendar
EOF
