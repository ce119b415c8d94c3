# Steps shared by the script component stand-ins of the sample image. Setup passes them no PATH,
# so programs are called by full path.

# read_settings CD: sets the KEY=value lines of the image's sample.conf as shell variables.
read_settings() {
    while IFS= read -r line; do
        case $line in
            [A-Z]*=*) eval "${line%%=*}=\${line#*=}" ;;
        esac
    done < "$1/sample.conf"
}

# install_component LABEL FOLDER SETTING: puts FOLDER under the recorded install path with a
# configuration file holding SETTING and an uninstall script that removes the folder and the
# LABEL entries of the install database, then appends LABEL's entries to the database in one go.
install_component() {
    DB=/etc/ominstal.db
    DRIVE=
    DESTPATH=
    while IFS= read -r line; do
        case $line in
            omsa.installdrive=*) DRIVE=${line#omsa.installdrive=} ;;
            omsa.installpath=*) DESTPATH=${line#omsa.installpath=} ;;
        esac
    done < "$DB"
    DIR=$DRIVE$DESTPATH/$2
    if [ "$FAIL_COMPONENT" = "$1" ] || [ -z "$DESTPATH" ]; then
        printf '%s.installedversion=1.0\n%s.installationresult=fail\n%s.installerrormsgid=%s\n' \
            "$1" "$1" "$1" "$FAIL_MSGID" >> "$DB"
        return
    fi
    /bin/mkdir -p "$DIR"
    printf '%s\n' "$3" > "$DIR/$2.conf"
    printf '/bin/rm -rf "%s"\n/bin/sed -i "/^%s\\\\./d" %s\n' "$DIR" "$1" "$DB" > "$DIR/uninstall.sh"
    printf '%s.installedversion=1.0\n%s.installationresult=pass\n%s.uninstallstring=/bin/sh %s/uninstall.sh\n' \
        "$1" "$1" "$1" "$DIR" >> "$DB"
}
