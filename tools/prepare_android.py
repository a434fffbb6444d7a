#!/usr/bin/env python3
"""Build step run by Maven in `initialize` (the antrun execution in pom.xml).

Maven puts no AAR on a class path and has no Android resource compiler, so this script:
1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into target/test-classes);
2. copies each AAR's res/ to target/aar-res, rewriting what aapt v1 against API 29 rejects;
3. runs aapt v1 over src/main/res and those copies: R.java for the app, target/R.txt and target/resources.ap_;
4. writes one trimmed R class per library package from its AAR's R.txt with the app table's ids;
5. writes com/android/tools/test_config.properties so Robolectric finds the manifest and resources;
6. makes the key store of the server stand-in and the trust store that accepts it (keytool, once).
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.getcwd()
T = os.path.join(ROOT, "target")
FRAMEWORK = os.environ.get("FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
APP_PACKAGE = "org.torrinix.ai.chat"
MAX_API = 29
NS = {"android": "http://schemas.android.com/apk/res/android",
      "app": "http://schemas.android.com/apk/res-auto",
      "tools": "http://schemas.android.com/tools"}
for k, v in NS.items():
    ET.register_namespace(k, v)
A = "{%s}" % NS["android"]


def framework_attrs():
    out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r" android:attr/(\w+):", out))


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(T, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for entry in j.namelist():
                        if entry.endswith("/") or entry.endswith("module-info.class"):
                            continue
                        if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module"):
                            continue
                        target = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as f:
                            f.write(j.read(entry))
                os.remove(tmp)


def fix_attrs(elem, known):
    for key in list(elem.attrib):
        if key.startswith(A) and key[len(A):] not in known:
            del elem.attrib[key]
    for child in elem:
        fix_attrs(child, known)


def fix_values(root, known):
    for parent in root.iter():
        for child in list(parent):
            tag = child.tag
            if tag == "macro":
                parent.remove(child)
            elif tag == "id":
                child.tag = "item"
                child.set("type", "id")
            elif tag == "dimen" and (child.text or "").strip().endswith("%"):
                child.tag = "item"
                child.set("type", "dimen")
                child.set("format", "fraction")
            elif tag == "item" and parent.tag == "style" and child.get("name", "").startswith("android:") \
                    and child.get("name")[8:] not in known:
                parent.remove(child)
        if parent.tag == "declare-styleable":
            seen = set()
            for attr in list(parent):
                name = attr.get("name", "")
                if name in seen or (name.startswith("android:") and name[8:] not in known):
                    parent.remove(attr)
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    attr.attrib.pop("format", None)
                    for c in list(attr):
                        attr.remove(c)


def copy_res(src, dest, known):
    macros = {}
    for dirpath, _, files in os.walk(src):
        for fn in files:
            if fn.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                text = open(os.path.join(dirpath, fn), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        v = re.search(r"-v(\d+)(?:-|$)", folder)
        if v and int(v.group(1)) > MAX_API:
            continue
        for fn in os.listdir(os.path.join(src, folder)):
            s = os.path.join(src, folder, fn)
            d = os.path.join(dest, folder, fn)
            os.makedirs(os.path.dirname(d), exist_ok=True)
            if not fn.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            for _ in range(3):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')
            root = ET.fromstring(text.encode("utf-8"))
            if folder.startswith("values"):
                fix_values(root, known)
            fix_attrs(root, known)
            ET.ElementTree(root).write(d, encoding="utf-8", xml_declaration=True)


def read_symbols(path):
    table = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_library_r(package, symbols, app):
    by_type = {}
    for (typ, name), (kind, _) in symbols.items():
        value = app.get((typ, name), (None, None))[1]
        if value is None and typ == "styleable" and "_android_" in name:
            value = app.get((typ, name.replace("_android_", "_")), (None, None))[1]
        if value is None:
            value = "{ }" if kind == "int[]" else "0"
        by_type.setdefault(typ, []).append("    public static %s %s = %s;" % (kind, name, value))
    out = ["package %s;" % package, "", "public final class R {"]
    for typ in sorted(by_type):
        out.append("  public static final class %s {" % typ)
        out.extend(sorted(by_type[typ]))
        out.append("  }")
    out.append("}")
    d = os.path.join(T, "generated-sources", "r", *package.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write("\n".join(out) + "\n")


def main():
    known = framework_attrs()
    res_dirs, libraries = [], {}
    main_aars = sorted(os.listdir(os.path.join(T, "aars", "main")))
    test_aars = [a for a in sorted(os.listdir(os.path.join(T, "aars", "test"))) if a not in main_aars]
    for group, dest in ((main_aars, "classes"), (test_aars, "test-classes")):
        for aar_name in group:
            aar = os.path.join(T, "aars", "main" if dest == "classes" else "test", aar_name)
            work = os.path.join(T, "aar-res", aar_name[:-4])
            if not os.path.exists(os.path.join(work, ".done")):
                shutil.rmtree(work, ignore_errors=True)
                os.makedirs(work)
                unzip_classes(aar, os.path.join(T, dest))
                with zipfile.ZipFile(aar) as z:
                    z.extractall(os.path.join(work, "aar"), [n for n in z.namelist()
                                 if n.startswith("res/") or n in ("R.txt", "AndroidManifest.xml")])
                src = os.path.join(work, "aar", "res")
                if dest == "classes" and os.path.isdir(src) and os.listdir(src):
                    copy_res(src, os.path.join(work, "res"), known)
                open(os.path.join(work, ".done"), "w").close()
            if dest != "classes":
                continue
            if os.path.isdir(os.path.join(work, "res")):
                res_dirs.append(os.path.join(work, "res"))
            rtxt = os.path.join(work, "aar", "R.txt")
            manifest = os.path.join(work, "aar", "AndroidManifest.xml")
            if os.path.exists(rtxt) and os.path.exists(manifest):
                package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
                libraries.setdefault(package, {}).update(read_symbols(rtxt))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-S", "src/main/res"]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-J", gen, "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    if subprocess.run(cmd).returncode != 0:
        sys.exit("aapt failed")
    app = read_symbols(os.path.join(T, "R.txt"))
    for package, symbols in libraries.items():
        if package != APP_PACKAGE:
            write_library_r(package, symbols, app)
    cfg = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, "test_config.properties"), "w").write(
        "android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), os.path.join(T, "resources.ap_"), APP_PACKAGE))
    make_certs()


def make_certs():
    certs = os.environ.get("STUB_CERTS", os.path.join(T, "stub-certs"))
    password = os.environ.get("STUB_PASSWORD", "standin")
    if os.path.exists(os.path.join(certs, "truststore.p12")):
        return
    os.makedirs(certs, exist_ok=True)
    ks, cer, ts = (os.path.join(certs, n) for n in ("server.p12", "server.cer", "truststore.p12"))
    run = lambda *a: subprocess.run(["keytool", *a], check=True, capture_output=True)
    run("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
        "-dname", "CN=chat-api.example", "-ext", "SAN=dns:chat-api.example,dns:chat-backend.example,ip:127.0.0.1",
        "-storetype", "PKCS12", "-keystore", ks, "-storepass", password, "-keypass", password)
    run("-exportcert", "-alias", "standin", "-keystore", ks, "-storepass", password, "-file", cer)
    run("-importcert", "-noprompt", "-alias", "standin", "-file", cer, "-storetype", "PKCS12",
        "-keystore", ts, "-storepass", password)


if __name__ == "__main__":
    main()
