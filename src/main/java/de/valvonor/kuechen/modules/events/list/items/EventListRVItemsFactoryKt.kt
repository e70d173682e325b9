package de.valvonor.kuechen.modules.events.list.items
