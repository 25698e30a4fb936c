#!/usr/bin/env bash
# $1: dir holding one copied res dir per AAR. Known framework attrs are read from the framework-res.apk aapt links against.
set -euo pipefail
known=$TARGET/framework-attrs.txt
"$AAPT" dump resources "$FRAMEWORK_RES" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$known"
java "$BASEDIR/tools/FilterAarRes.java" "$1" "$known" "${MAX_API:-29}" "$TARGET/dropped-styleable-attrs.txt"
