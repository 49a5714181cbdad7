#!/usr/bin/env python3
"""Resolves the Android libraries the way Gradle does and writes a flat dependency list.

Maven cannot resolve the AndroidX graph by itself (exact version ranges that conflict, POMs that
name AARs without <type>, nearest-wins picking old versions, Kotlin multiplatform root modules).
This reads libs/aar-roots.txt (one g:a:v per line; "test g:a:v" for a test-only root; "!g:a" to drop
an artifact; "=g:a:v" to force a version), walks the POMs from Maven Central with the highest
requested version winning, and writes every artifact with its real type into libs/pom.xml and
libs-test/pom.xml between the GENERATED markers. Run it by hand when versions change:
    python3 tools/aar_resolve.py
"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/aar-resolve")
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    f = os.path.join(CACHE, path)
    if os.path.exists(f):
        data = open(f, "rb").read()
        return None if data == b"404" else data
    try:
        data = urllib.request.urlopen(REPO + "/" + path, timeout=60).read()
    except urllib.error.HTTPError as e:
        if e.code != 404:
            raise
        data = None
    os.makedirs(os.path.dirname(f), exist_ok=True)
    open(f, "wb").write(data if data is not None else b"404")
    return data


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((1, int(p), ""))
        else:
            # pre-releases (alpha, beta, rc) sort below the release
            key.append((0, 0, p))
    return key + [(0.5, 0, "")]


def served_versions(g, a):
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    if not data:
        return []
    return re.findall(r"<version>([^<]+)</version>", data.decode())


class Pom:
    def __init__(self, g, a, v):
        data = fetch(base(g, a, v) + ".pom")
        if data is None:
            raise KeyError(f"{g}:{a}:{v}")
        root = ET.fromstring(re.sub(rb'xmlns="[^"]+"', b'xmlns="http://maven.apache.org/POM/4.0.0"', data, count=1))
        self.g, self.a, self.v = g, a, v
        t = lambda e, n: (e.findtext(NS + n) or "").strip()
        self.packaging = t(root, "packaging") or "jar"
        self.props = {"project.version": v, "project.groupId": g, "version": v, "pom.version": v}
        self.manage = {}
        self.own_manage = []
        par = root.find(NS + "parent")
        if par is not None:
            p = Pom(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
            self.props.update(p.props)
            self.props["project.parent.version"] = p.v
            self.manage.update(p.manage)
        self.props["project.version"] = v
        self.props["project.groupId"] = g
        pr = root.find(NS + "properties")
        if pr is not None:
            for e in pr:
                self.props[e.tag.replace(NS, "")] = (e.text or "").strip()
        dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
        if dm is not None:
            for d in dm:
                dg, da, dv = (self.sub(t(d, x)) for x in ("groupId", "artifactId", "version"))
                if t(d, "scope") == "import":
                    try:
                        self.manage.update(Pom(dg, da, dv).manage)
                    except KeyError:
                        pass
                    continue
                self.manage[(dg, da)] = dv
                self.own_manage.append((dg, da, dv))
        self.deps = []
        ds = root.find(NS + "dependencies")
        if ds is not None:
            for d in ds:
                if t(d, "scope") in ("test", "provided", "system", "import") or t(d, "optional") == "true":
                    continue
                dg, da = self.sub(t(d, "groupId")), self.sub(t(d, "artifactId"))
                dv = self.sub(t(d, "version")) or self.manage.get((dg, da), "")
                if dv:
                    self.deps.append((dg, da, dv, t(d, "type")))

    def sub(self, s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def plain(v):
    m = re.match(r"^[\[(]([^,\])]*)", v)
    return m.group(1) if m else v


poms = {}


def pom(g, a, v):
    if (g, a, v) not in poms:
        try:
            poms[(g, a, v)] = Pom(g, a, v)
        except KeyError:
            poms[(g, a, v)] = None
    return poms[(g, a, v)]


def variant(g, a, v):
    """The Android or JVM artifact that a multiplatform root module redirects to."""
    for suffix in ("-android", "-jvm"):
        if not a.endswith(suffix) and fetch(base(g, a + suffix, v) + ".pom"):
            return a + suffix
    return a


def resolve(roots, drop, forced):
    want = {}
    chosen = {}
    for _ in range(30):
        requested = {}
        seen = set()
        stack = [(g, a, v) for g, a, v in roots]
        constraints = {}
        while stack:
            g, a, v = stack.pop()
            if (g, a) in drop:
                continue
            v = plain(v)
            requested.setdefault((g, a), set()).add(v)
            v = chosen.get((g, a), v)
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            p = pom(g, a, v)
            if p is None:
                continue
            if g.startswith("androidx."):
                for cg, ca, cv in p.own_manage:
                    constraints.setdefault((cg, ca), set()).add(plain(cv))
            for dg, da, dv, _ in p.deps:
                stack.append((dg, da, dv))
        new = {}
        for k, vs in requested.items():
            vs = set(vs) | constraints.get(k, set())
            best = forced.get(k) or max(vs, key=vkey)
            if pom(k[0], k[1], best) is None:
                served = [s for s in served_versions(*k) if vkey(s) <= vkey(best)]
                best = max(served, key=vkey) if served else best
            new[k] = best
        if new == chosen:
            break
        chosen = new
    return {k: v for k, v in chosen.items() if pom(k[0], k[1], v) is not None}


def kind(g, a, v):
    p = pom(g, a, v)
    if p.packaging == "aar" or (fetch(base(g, a, v) + ".aar") and not fetch_head_jar(g, a, v)):
        return "aar"
    if p.packaging == "pom":
        return "pom"
    return "jar"


def fetch_head_jar(g, a, v):
    req = urllib.request.Request(REPO + "/" + base(g, a, v) + ".jar", method="HEAD")
    try:
        urllib.request.urlopen(req, timeout=60)
        return True
    except urllib.error.HTTPError:
        return False


def main():
    roots, test_roots, drop, forced = [], [], set(), {}
    for line in open(os.path.join(ROOT, "libs", "aar-roots.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        if line.startswith("!"):
            g, a = line[1:].split(":")
            drop.add((g, a))
        elif line.startswith("="):
            g, a, v = line[1:].split(":")
            forced[(g, a)] = v
        elif line.startswith("test "):
            test_roots.append(tuple(line[5:].strip().split(":")))
        else:
            roots.append(tuple(line.split(":")))
    fix = lambda rs: [(g, variant(g, a, v), v) for g, a, v in rs]
    main_set = resolve(fix(roots), drop, forced)
    all_set = resolve(fix(roots) + fix(test_roots), drop, {**forced, **main_set})
    # a multiplatform root module with an -android/-jvm twin only redirects: keep the twin
    def keep(k, v):
        return not any((k[0], k[1] + s) in all_set for s in ("-android", "-jvm"))
    write(os.path.join(ROOT, "libs", "pom.xml"), {k: v for k, v in main_set.items() if keep(k, v)})
    write(os.path.join(ROOT, "libs-test", "pom.xml"),
          {k: v for k, v in all_set.items() if k not in main_set and keep(k, v)})


def write(path, deps):
    out = []
    for (g, a), v in sorted(deps.items()):
        t = kind(g, a, v)
        if t == "pom":
            continue
        extra = "<type>aar</type><optional>true</optional>" if t == "aar" else ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    text = open(path).read()
    start, end = "<!-- GENERATED by tools/aar_resolve.py -->", "<!-- END GENERATED -->"
    i, j = text.index(start) + len(start), text.index(end)
    open(path, "w").write(text[:i] + "\n" + "\n".join(out) + "\n    " + text[j:])
    print(f"{path}: {len(out)} entries")


if __name__ == "__main__":
    main()
