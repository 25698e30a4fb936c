#!/usr/bin/env bash
# Gathers what the build compiles into $SRC_DIR: src/main/java and the stand-ins in stubs/java, less every path
# named in build-exclusions.txt (one "path | reason" a line; '#' starts a comment). Hard links, so it is quick.
set -euo pipefail
rm -rf "$SRC_DIR"; mkdir -p "$SRC_DIR"
cp -al "$BASEDIR/src/main/java/." "$SRC_DIR/"
[ -d "$BASEDIR/stubs/java" ] && cp -al "$BASEDIR/stubs/java/." "$SRC_DIR/"
find "$SRC_DIR" -type f ! -name '*.java' ! -name '*.kt' -delete
n=0
while IFS= read -r line; do
  path=$(printf '%s' "${line%%|*}" | sed 's/#.*//; s/[[:space:]]*$//; s/^[[:space:]]*//')
  [ -z "$path" ] && continue
  rel=${path#src/main/java/}
  [ -e "$SRC_DIR/$rel" ] || { echo "collect-sources: excluded path not found: $path" >&2; exit 1; }
  rm -rf "${SRC_DIR:?}/$rel"; n=$((n+1))
done < "$BASEDIR/build-exclusions.txt"
echo "collect-sources: $(find "$SRC_DIR" -type f | wc -l) source files, $n excluded paths"
