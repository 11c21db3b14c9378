#!/usr/bin/env bash
# Makes R.java (the app's and every AAR's package) and the resource apk with Debian's aapt v1.
# Usage: aapt.sh <manifest> <app res dir> <exploded aars dir> <R java out dir> <resource apk>
set -euo pipefail
manifest=$1; res=$2; aars=$3; jout=$4; apk=$5
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt.sh: needs aapt (apt-get install aapt)" >&2; exit 1; }
[ -f "$fw" ] || { echo "aapt.sh: needs $fw (apt-get install android-framework-res)" >&2; exit 1; }
args=(-S "$res")
pkgs=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$jout"; mkdir -p "$jout" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$fw" "${args[@]}" \
  --extra-packages "$extra" -J "$jout" -F "$apk"
