#!/usr/bin/env bash
# Run by the Maven build (generate-sources): unpacks each AAR that copy-dependencies put in
# target/aar-files, puts its classes.jar's classes in target/classes, and has Debian's aapt make
# R (for the app and every AAR with res) and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
res=() packages=()
mkdir -p target/classes target/generated-sources/r
for aar in target/aar-files/*.aar; do
    dir="target/aar/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$OLDPWD/$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "$OLDPWD/$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
