#!/usr/bin/env bash
# Android part of the Maven build (run at generate-sources): unpacks the aar libraries that
# maven-dependency-plugin copied into target/aars, puts their classes on the class path, and runs
# Debian's aapt to make the R classes and the resource apk that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
config=$target/test-config/com/android/tools
mkdir -p "$target/classes" "$target/test-classes" "$gen" "$config"
res=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir=$target/aar/$(basename "$aar" .aar)
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        # Test-only libraries (Robolectric's androidx.test) go to the test class path.
        classes=$target/classes
        case "$dir" in */monitor-*|*/espresso-*) classes=$target/test-classes ;; esac
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*.kotlin_module' 'META-INF/MANIFEST.MF'
        done
        # aapt v1 does not know the <id> tag in values files.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec \
                sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' {} +
        fi
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.lemomomel.yuedu
PROPS
