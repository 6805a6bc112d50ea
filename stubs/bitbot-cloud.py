#!/usr/bin/env python3
"""Stand-in for the BitBot cloud: a small HTTP server on this machine that answers every path of
network/BitBotCloudClient.java from bitbot-cloud.json (accounts and the reward-point catalogue).
Saved auto-bonus settings and reported events are kept in memory while it runs. The products awaiting
an auto bonus are those the account's active settings name, less those already reported redeemed.
Calls that carry API-ACCESS-KEY need the SHA-256 hex of "KEY_FOR_APP::com.zenlara.bitbot" (401
otherwise); an unknown account gets 404.

    python3 stubs/bitbot-cloud.py [--port 8480]
"""
import argparse
import hashlib
import json
import os
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

BASE = "/s/freebitcoin/api/accounts/"
KINDS = ("freeBtcBonus", "funBonus", "wofBonus", "lotteryBonus")
ACCESS_KEY = hashlib.sha256(b"KEY_FOR_APP::com.zenlara.bitbot").hexdigest()

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "bitbot-cloud.json")) as data_file:
    DATA = json.load(data_file)
ACCOUNTS = {account["accountId"]: account for account in DATA["accounts"]}
EVENTS = {account_id: [] for account_id in ACCOUNTS}


def awaiting_products(account_id):
    config = ACCOUNTS[account_id]["autoBonusConfig"]
    if not config.get("active"):
        return []
    redeemed = {e.get("value") for e in EVENTS[account_id] if e.get("action") == "FREEBITCOIN_ACTION_REDEEM_RP"}
    return [config[kind] for kind in KINDS if config.get(kind) and config[kind] not in redeemed]


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def answer(self, status, body=None):
        payload = b"" if body is None else json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def account(self, pattern, keyed):
        """The account id that the path names, or None once an error has been answered."""
        match = re.fullmatch(BASE + pattern, self.path)
        if keyed and self.headers.get("API-ACCESS-KEY") != ACCESS_KEY:
            self.answer(401, {"error": "bad API-ACCESS-KEY"})
        elif match.group(1) not in ACCOUNTS:
            self.answer(404, {"error": "unknown account"})
        else:
            return match.group(1)

    def body(self):
        return json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")

    def do_GET(self):
        if self.path == BASE + "auto":
            self.answer(200, list(ACCOUNTS.values()))
        elif self.path == BASE + "permit-all/rp-bonuses":
            self.answer(200, DATA["rpBonuses"])
        elif re.fullmatch(BASE + r"auto/[^/]+(/roller)?", self.path):
            account_id = self.account(r"auto/([^/]+)(?:/roller)?", True)
            if account_id:
                self.answer(200, ACCOUNTS[account_id])
        elif re.fullmatch(BASE + r"rp-settings/[^/]+/auto-bonus", self.path):
            account_id = self.account(r"rp-settings/([^/]+)/auto-bonus", False)
            if account_id:
                self.answer(200, {"id": account_id, "data": awaiting_products(account_id)})
        else:
            self.answer(404, {"error": "no such path"})

    def do_POST(self):
        if re.fullmatch(BASE + r"rp-settings/[^/]+/auto-bonus", self.path):
            account_id = self.account(r"rp-settings/([^/]+)/auto-bonus", False)
            if account_id:
                ACCOUNTS[account_id]["autoBonusConfig"] = self.body()
                self.answer(200)
        elif re.fullmatch(BASE + r"event/[^/]+", self.path):
            account_id = self.account(r"event/([^/]+)", True)
            if account_id:
                EVENTS[account_id].append(self.body())
                self.answer(200)
        else:
            self.answer(404, {"error": "no such path"})


if __name__ == "__main__":
    parser = argparse.ArgumentParser(description="BitBot cloud stand-in")
    parser.add_argument("--port", type=int, default=8480)
    port = parser.parse_args().port
    print(f"BitBot cloud stand-in on http://127.0.0.1:{port}/", flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
