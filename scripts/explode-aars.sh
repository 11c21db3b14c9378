#!/usr/bin/env bash
# Unzips each AAR to <dir>/<groupId.artifactId-version>/, merges all classes.jar + libs/*.jar into one
# classes dir, and patches the values XML that aapt v1 can't read.
# Usage: explode-aars.sh <aar-files dir> <exploded dir> <classes dir>
set -euo pipefail
src=$1; out=$2; classes=$3
command -v unzip >/dev/null || { echo "explode-aars.sh: needs unzip (apt-get install unzip)" >&2; exit 1; }
rm -rf "$out"; mkdir -p "$out" "$classes"
for aar in "$src"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$classes" -x "META-INF/*" 2>&1 | grep -v "caution: excluded" || true; }
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
      -e 's/(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
      -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")/\1\2/g'
  fi
done
