#!/bin/sh
# Starts setup against the sample installation image (built by "mvn package" under
# target/image; SAMPLE_IMAGE names another copy). Run as root; arguments are passed on.
# Before the start it does what the system's own tools do on a real system (identify.sh), then
# runs setup from the image's launch folder with the browser stand-in on the PATH.
ROOT=$(cd "$(dirname "$0")/.." && pwd)
IMAGE=${SAMPLE_IMAGE:-$ROOT/target/image}
"$ROOT/stubs/identify.sh" "$IMAGE"
mkdir -p "$IMAGE/app/linux"
cd "$IMAGE/app/linux" || exit 1
PATH="$ROOT/stubs/bin:$PATH" exec java -cp "$ROOT/target/classes" setupClass "$@"
