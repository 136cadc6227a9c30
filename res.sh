# Packs the app's resources with the libraries' into target/resources.ap_, keeping R.java's numbers,
# and unpacks the libraries' classes with their R classes into target/classes.
set -e
cd target
rm -rf res gen && mkdir -p res/values gen classes
awk '/ class /{t=$(NF-1)} / = /{n=$4; if (t=="style") gsub("_", ".", n); sub(";", "", $6)
    print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>"; if (t=="id") print "<item type=\"id\" name=\"" n "\"/>"}
    BEGIN {print "<resources>"} END {print "</resources>"}' ../src/main/java/com/fentetro/app/R.java > res/values/public.xml
for a in aar/*.aar; do
    d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
    [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
    p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
    [ -d $d/res ] || continue
    S="$S -S $d/res"
    find $d/res -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S res -S ../src/main/res $S \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J gen --extra-packages ${p#:}
rm -r gen/com/fentetro
javac -nowarn -d classes $(find gen -name R.java)
