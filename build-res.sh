#!/usr/bin/env bash
set -eu
cd target
mkdir -p aar gen classes
for f in dependency/*.aar; do
	d=aar/$(basename $f)
	unzip -qo $f -d $d
	unzip -qo $d/classes.jar -d classes
	[ -d $d/res ] || continue
	find $d/res -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
	res+=" -S $d/res"
	packages+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
	-S ../src/main/res $res --extra-packages ${packages:1} -J gen -F app.apk
javac -d classes $(find gen -name R.java)
