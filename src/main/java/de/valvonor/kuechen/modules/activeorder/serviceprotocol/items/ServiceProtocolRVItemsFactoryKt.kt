package de.valvonor.kuechen.modules.activeorder.serviceprotocol.items
