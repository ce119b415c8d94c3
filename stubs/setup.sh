#!/bin/sh
# Starts setup against the sample installation image (built by "mvn package" under
# target/image; SAMPLE_IMAGE names another copy). Run as root; arguments are passed on.
# Before the start it does what the system's own tools do on a real system: it writes the
# system identification (/prop.txt) and the PCI device list (/linpci.txt, as "lspci -n" prints
# it) from the image's sample.conf.
ROOT=$(cd "$(dirname "$0")/.." && pwd)
IMAGE=${SAMPLE_IMAGE:-$ROOT/target/image}
setting() { sed -n "s/^$1=//p" "$IMAGE/sample.conf"; }

printf 'system.id=%s\nsystem.supported=yes\nsystem.server=yes\n' "$(setting SYSTEM_ID)" > /prop.txt
{
    echo "00:00.0 0600: 1234:1111 (rev 02)"
    echo "00:01.1 0101: 1b36:0008"
    if [ "$(setting DRAC3_CARD)" = yes ]; then
        echo "01:04.0 0880: abcd:0012 (rev 01)"
    fi
} > /linpci.txt

mkdir -p "$IMAGE/app/linux"
cd "$IMAGE/app/linux" || exit 1
PATH="$ROOT/stubs/bin:$PATH" exec java -cp "$ROOT/target/classes" setupClass "$@"
