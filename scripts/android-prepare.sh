#!/usr/bin/env bash
# Unzips the AARs that Maven copied into target/aars (classes to target/classes, resources to
# target/aar-res), and runs Debian's aapt (v1) over the app's and the AARs' resources: R.java for
# the app and every library package, and the resource apk (with the assets) that Robolectric reads.
set -euo pipefail
target=$1
root=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-res" "$gen"

unpack() {  # $1 the AAR, $2 where its classes go
    local name dir
    name=$(basename "$1" .aar)
    dir=$target/aar-res/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
    done
    return 0
}

res_args=() packages=()
for aar in "$target"/aars/*.aar; do
    unpack "$aar" "$target/classes"
    dir=$target/aar-res/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/test-aars/*.aar; do  # the test class path's own AARs (androidx.test:monitor)
    [ -f "$target/aars/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
packages+=(com.mopub.mobileads)
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" -A "$root/src/main/assets" -I "$framework" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
