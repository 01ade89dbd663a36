#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the classes of the AAR libraries on the class
# path, compiles the app's resources with theirs through Debian's aapt (R.java for every package
# that the code imports an R from) and writes Robolectric's test_config.properties.
set -euo pipefail
pkg=$1
target=target
framework=/usr/share/android-framework-res/framework-res.apk
# Packages of the app's own code that import an R class of their own.
own_packages="com.zalrobex.basekit:app:app.base:app.ads.core:app.store.support.core"

mkdir -p "$target/classes" "$target/test-classes" "$target/aars" "$target/generated-sources/r"

unpack() { # aar file, classes dir; prints the unpacked folder
    local aar=$1 out=$target/aars/$(basename "$1" .aar)
    if [[ ! -d $out ]]; then
        mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    fi
    [[ -f $out/classes.jar ]] && unzip -qo "$out/classes.jar" -d "$2"
    for jar in "$out"/libs/*.jar; do
        [[ -f $jar ]] && unzip -qo "$jar" -d "$2"
    done
    echo "$out"
}

res_args=() extra=$own_packages
IFS=: read -ra main_aars < "$target/aars-main.txt" || true
for aar in "${main_aars[@]}"; do
    [[ -n $aar ]] || continue
    dir=$(unpack "$aar" "$target/classes")
    # The support libraries are here for facebook-core's classes only; their resources are not used.
    [[ $(basename "$aar") == support-* ]] && continue
    if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
        res_args+=(-S "$dir/res")
        extra+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
done
IFS=: read -ra test_aars < "$target/aars-test.txt" || true
for aar in "${test_aars[@]}"; do
    [[ -n $aar ]] || continue
    [[ " ${main_aars[*]} " == *" $aar "* ]] || unpack "$aar" "$target/test-classes" > /dev/null
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" -A src/main/assets --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$target/resources.ap_" "$pkg" \
    > "$target/test-classes/com/android/tools/test_config.properties"
