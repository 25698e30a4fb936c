#!/usr/bin/env python3
"""One-off: turn committed R.java files into res/values/public.xml (aapt v1 <public> entries).
usage: gen-public-xml.py [--only name1,name2,...] R.java [R.java ...] > public.xml"""
import re, sys
args = sys.argv[1:]
only = None
if args and args[0] == '--only':
    only = set(args[1].split(',')); args = args[2:]
seen = {}
for path in args:
    typ = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m: typ = m.group(1); continue
        m = re.search(r'public static int (\w+) = (\d+);', line)
        if m and typ != 'styleable':
            name, val = m.group(1), int(m.group(2))
            if only and name not in only: continue
            key = (typ, name)
            if key in seen and seen[key] != val:
                sys.exit('conflict %s/%s: %x vs %x' % (typ, name, seen[key], val))
            seen[key] = val
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (typ, name), val in sorted(seen.items(), key=lambda kv: kv[1]):
    # R field names use '_' where resource names (styles) may use '.'; callers fix style names by hand if needed
    print('    <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, val))
print('</resources>')
