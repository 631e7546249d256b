#!/usr/bin/env bash
# Unpacks the aars in target/aars (classes into target/classes) and makes R and target/app.apk,
# the resources apk that Robolectric reads, with Debian's aapt.
set -eu
cd target
rm -rf aar gen && mkdir -p aar gen classes
for f in dependency/*.aar; do
	d=aar/$(basename $f .aar)
	unzip -qo $f -d $d
	[ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
	[ -d $d/res ] || continue
	# aapt v1 rejects three forms that newer libraries use
	find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
		-e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
	res+=" -S $d/res"
	packages+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
	-S ../src/main/res $res --extra-packages ${packages:1} -J gen -F app.apk
javac -nowarn -d classes $(find gen -name R.java)
