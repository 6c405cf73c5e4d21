#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies put under
# <build>/aars, puts their classes where javac and surefire see them, links all resources with
# Debian's aapt2 into <build>/resources.ap_ and the R classes, and writes Robolectric's
# test_config.properties. Usage: android-resources.sh <build dir> <partner id> [<api port>]
# A port (-Dapi.port) points api_url_live at another local port, so two builds can run their
# tests at the same time.
set -euo pipefail
B=$(realpath -m "$1")
PARTNER=$2
PORT=${3:-}
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$B/aar" "$B/classes" "$B/test-classes/com/android/tools" "$B/res"

overlays=() packages=()
for aar in "$B"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$B/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        # main AARs go with the app's classes, test-only ones (androidx.test) with the tests'
        out=$B/test-classes
        [ -f "$B/aars/main/$name.aar" ] && out=$B/classes
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
        fi
    fi
    [ -f "$dir/res.zip" ] && overlays+=(-R "$dir/res.zip")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.cardview.R is the project's own source file: no second copy is generated
    if [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.cardview ]; then packages+=("$pkg"); fi
done

# partner_id is the only value that differs between the two partner builds
mkdir -p "$B/res/partner/values"
cat > "$B/res/partner/values/partner.xml" <<XML
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <string name="partner_id" translatable="false">$PARTNER</string>
</resources>
XML
aapt2 compile --dir "$B/res/partner" -o "$B/res/partner.zip"
overlays+=(-R "$B/res/partner.zip")
for res in "$ROOT/stubs/android/res" "$ROOT/src/main/res"; do
    if [ -d "$res" ]; then
        zip=$B/res/$(basename "$(dirname "$res")").zip
        rm -f "$zip" && aapt2 compile --dir "$res" -o "$zip"
        overlays+=(-R "$zip")
    fi
done
if [ -n "$PORT" ]; then
    mkdir -p "$B/res/port/values"
    cat > "$B/res/port/values/port.xml" <<XML
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <string name="api_url_live" translatable="false">http://127.0.0.1:$PORT/</string>
</resources>
XML
    aapt2 compile --dir "$B/res/port" -o "$B/res/port.zip"
    overlays+=(-R "$B/res/port.zip")
fi

# keep the ids of the first commit's androidx/cardview/R.java (styles are named with dots)
awk '/ class /{t=$5} t ~ /^(attr|color|dimen|style)$/ && /public static final int [A-Za-z_]+ = [0-9]+;/{
        n=$5; if (t == "style") gsub("_", ".", n); sub(";", "", $7);
        printf "com.syderel.weelpay:%s/%s = 0x%08x\n", t, n, $7 }' \
    "$ROOT/src/main/java/androidx/cardview/R.java" > "$B/res/stable-ids.txt"

rm -rf "$B/generated-sources/r"
mkdir -p "$B/generated-sources/r"
aapt2 link -o "$B/resources.ap_" --manifest "$ROOT/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    "${overlays[@]}" --auto-add-overlay --java "$B/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "com.syderel.weelpay.app:${packages[*]}")" \
    --stable-ids "$B/res/stable-ids.txt"

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
android_custom_package=com.syderel.weelpay
PROPS
