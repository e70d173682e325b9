package de.valvonor.kuechen.modules.activeorder.items
