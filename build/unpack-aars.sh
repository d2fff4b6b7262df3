#!/usr/bin/env bash
# Unzips each AAR copied to $1/aar-files: its classes.jar (and libs/*.jar) into $1/classes,
# its res/ and package name into $1/aar-res/<name>/ for aapt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-res"
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-res/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir/x"
    for jar in "$dir"/x/classes.jar "$dir"/x/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x "META-INF/*" 2>/dev/null || true
    done
    if [ -d "$dir/x/res" ]; then mv "$dir/x/res" "$dir/res"; fi
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/x/AndroidManifest.xml" | head -1 > "$dir/package"
    rm -rf "$dir/x"
done
