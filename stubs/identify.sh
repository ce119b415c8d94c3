#!/bin/sh
# Stand-in for the system's identification tool and PCI listing, run by setup.sh before setup
# starts: writes /prop.txt (system.id) and /linpci.txt (as "lspci -n" prints it, with the remote
# access card when DRAC3_CARD=yes) from the settings of the image given as $1.
setting() { sed -n "s/^$1=//p" "$IMAGE/sample.conf"; }
IMAGE=$1
printf 'system.id=%s\nsystem.supported=yes\nsystem.server=yes\n' "$(setting SYSTEM_ID)" > /prop.txt
{
    echo "00:00.0 0600: 1234:1111 (rev 02)"
    echo "00:01.1 0101: 1b36:0008"
    if [ "$(setting DRAC3_CARD)" = yes ]; then
        echo "01:04.0 0880: abcd:0012 (rev 01)"
    fi
} > /linpci.txt
